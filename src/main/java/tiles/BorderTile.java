/*
 * Draws a wall bar on one side of a cell and answers whether a move between two cells crosses it.
 */
package tiles;

/**
 * A wall on one side of its cell (0 down, 1 up, 2 left, 3 right, as the gravity codes, down being
 * toward higher y): no swap and no fall crosses it.
 */
public class BorderTile extends Tile {
    private final int side;

    public BorderTile(int side) {
        super(0, 1, NO_HIT, false);
        this.side = side;
        // Drawn as a bar along its side of the cell.
        float tile = context.LevelContext.getInstance().tileSize;
        // Sides 0 and 1 are horizontal bars a full tile wide and 0.15 of a tile tall; sides 2 and
        // 3 are vertical bars; each is shifted half a tile toward its edge.
        setSize(side < 2 ? tile : tile * 0.15f, side < 2 ? tile * 0.15f : tile);
        setOffsetXY(side == 2 ? -0.5f : side == 3 ? 0.5f : 0, side == 0 ? 0.5f : side == 1 ? -0.5f : 0);
    }

    /** True when a swap or fall between the neighbouring cells (x1, y1) and (x2, y2) crosses this wall. */
    public boolean blocks(int x1, int y1, int x2, int y2) {
        // Example: side 3 at (2, 4) faces (3, 4), so blocks(2, 4, 3, 4) and blocks(3, 4, 2, 4) are
        // true, while blocks(2, 4, 2, 5) is false.
        int nx = gridX + (side == 2 ? -1 : side == 3 ? 1 : 0), ny = gridY + (side == 0 ? 1 : side == 1 ? -1 : 0);
        return (x1 == gridX && y1 == gridY && x2 == nx && y2 == ny) || (x2 == gridX && y2 == gridY && x1 == nx && y1 == ny);
    }
}
