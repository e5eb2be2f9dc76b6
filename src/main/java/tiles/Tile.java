/*
 * Base for board objects: the constructor sets the type code, the layer count (as frame), the hit
 * mode as effect flags, the size and the placeholder region. Static helpers read the cell table,
 * whose entries are null for holes, to test free cells, pick random neighbours and create new
 * objects for the board to add. moveTo and teleport keep the object and the table in step by
 * removing the object from its old cell before adding it to the new one.
 */
package tiles;

import com.badlogic.gdx.Gdx;

import codes.TypeCodes;
import context.LevelContext;
import element.Actor;
import element.Cell;
import level.spec.ObjectSpec;

/**
 * Common ground of the board objects: a placeholder look by type code, layers as frames (each hit
 * takes one, the last one finishes the object), at most one hit per frame, and the cell moves.
 */
public abstract class Tile extends Actor {
    /** Not hit by matches, hit by a match in its cell, hit by a match in or next to its cell. */
    protected static final int NO_HIT = 0, CELL_HIT = 1, NEAR_HIT = 2;
    /**
     * Whether the object fills its cell; isBlocking ignores this once the object is cleared.
     */
    private final boolean blocking;
    /**
     * Serves both to pick the placeholder region and as the key the object is filed under in a
     * cell.
     */
    protected final int code;

    protected Tile(int code, int layers, int hits, boolean blocking) {
        this.code = code;
        this.blocking = blocking;
        frame = layers;
        // NEAR_HIT sets FROZEN, CELL_HIT sets STUNNED and IMPAIRED, and NO_HIT sets no flag.
        if (hits == NEAR_HIT) addEffectFlag(FROZEN);
        if (hits == CELL_HIT) {
            addEffectFlag(STUNNED);
            addEffectFlag(IMPAIRED);
        }
        // At 0.9 of a tile, a small gap is left around the object.
        float size = LevelContext.getInstance().tileSize * 0.9f;
        setSize(size, size);
        // Without a GL context, as in tests, no region is loaded.
        if (Gdx.gl != null) setRegion(TypeCodes.regionFor(code));
    }

    @Override
    public boolean isBlocking() {
        return blocking && !cleared;
    }

    @Override
    public void act() {
        super.act();
        // A hit pauses the object, so a match of three next to it takes one layer, not three.
        resumeUpdate();
    }

    protected static Cell cellAt(Cell[][] cells, int x, int y) {
        // Checks the column's own length, so ragged tables are handled too.
        if (x < 0 || y < 0 || x >= cells.length || y >= cells[x].length) return null;
        return cells[x][y];
    }

    /** A board cell with nothing on it that fills it or is of the given type code. */
    protected static boolean isFree(Cell[][] cells, int x, int y, int code) {
        Cell cell = cellAt(cells, x, y);
        // A hole or off-board cell is never free, and neither is a cell already holding an object
        // of the same code.
        if (cell == null || cell.findPart(code) != null) return false;
        for (int i = 0; i < cell.getParts().size(); i++) {
            if (((Actor) cell.getParts().get(i)).isBlocking()) return false;
        }
        return true;
    }

    /** Goes over to the cell (x, y), taking its entry in the cell table along. */
    public void moveTo(Cell[][] cells, int x, int y) {
        Cell from = cellAt(cells, gridX, gridY);
        if (from != null) from.removePart(this);
        // The target cell must exist; callers choose it through isFree or freeNeighbour, both of
        // which reject holes.
        cells[x][y].addPart(code, this);
        placeAt(x, y);
    }

    /** Like moveTo, but the object vanishes and shows up at (x, y) (portals). */
    public void teleport(Cell[][] cells, int x, int y) {
        Cell from = cellAt(cells, gridX, gridY);
        if (from != null) from.removePart(this);
        cells[x][y].addPart(code, this);
        teleportTo(x, y);
    }

    /** A new object of the level-file type name at (x, y), for the board to add. */
    protected static Actor spawned(Actor part, String type, int x, int y) {
        part.setGridCoords(x, y);
        // Nothing puts the new object into a cell here; only its coordinates and tap handler are
        // set.
        part.setTapHandler(new ObjectSpec(type, x, y));
        return part;
    }

    /** A random free neighbour {x, y} of (x, y) for an object of the given code, or null. */
    protected static int[] freeNeighbour(Cell[][] cells, int x, int y, int code) {
        int[][] dirs = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        // Example: start 2 tries (x, y + 1), (x, y - 1), (x + 1, y) and (x - 1, y) in that order,
        // so no direction is favoured.
        int start = (int) (Math.random() * 4);
        for (int k = 0; k < 4; k++) {
            int[] d = dirs[(start + k) % 4];
            if (isFree(cells, x + d[0], y + d[1], code)) return new int[]{x + d[0], y + d[1]};
        }
        return null;
    }
}
