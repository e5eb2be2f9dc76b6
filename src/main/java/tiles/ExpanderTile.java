/*
 * Grows slime across the board. One slime cell per board does each turn's work: it counts the live
 * slime and the cells without it, grows onto one free neighbour if no slime was cleared since the
 * last turn, and records the new count in a table shared by all slime on that board. Its free-cell
 * count then decides whether the level is lost.
 */
package tiles;

import direction.EndReason;
import element.Actor;
import element.Cell;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Growing slime filling its cell. A match next to it clears it. Each turn in which none of it was
 * cleared it grows onto one free neighbouring cell; with fewer than four cells left free of it the
 * level is lost.
 */
public class ExpanderTile extends Tile {
    /** Per board (keyed by its cell table): how many slime cells the last turn left. */
    private static final WeakHashMap expected = new WeakHashMap();
    /**
     * This is reset every turn and set only by the slime that does the turn's work, so no other
     * slime ever reports a loss.
     */
    private int freeCells = Integer.MAX_VALUE;

    public ExpanderTile() {
        super(13, 1, NEAR_HIT, true);
    }

    /** The first slime cell in the table speaks for all of it. */
    @Override
    public ArrayList onTurn(Cell[][] cells) {
        ArrayList live = new ArrayList();
        int free = 0;
        for (int x = 0; x < cells.length; x++) {
            for (int y = 0; y < cells[x].length; y++) {
                if (cells[x][y] == null) continue;
                Actor part = cells[x][y].findPart(code);
                if (part != null && !part.isCleared()) {
                    live.add(part);
                } else {
                    // Counts every non-hole cell without live slime, whatever else is on it.
                    free++;
                }
            }
        }
        freeCells = Integer.MAX_VALUE;
        if (live.isEmpty() || live.get(0) != this) return null;
        Integer last = (Integer) expected.get(cells);
        ArrayList made = new ArrayList();
        // Example: the last turn left 5; now 5 live means nothing was cleared, so it grows, while
        // 4 live means one was cleared, so it does not.
        if (last == null || live.size() >= last) {
            int start = (int) (Math.random() * live.size());
            // Starting at a random live cell and stopping after the first growth adds at most one
            // cell per turn.
            for (int i = 0; i < live.size() && made.isEmpty(); i++) {
                Actor a = (Actor) live.get((start + i) % live.size());
                int[] n = freeNeighbour(cells, a.getGridX(), a.getGridY(), code);
                if (n != null) made.add(spawned(new ExpanderTile(), "EXPANDER", n[0], n[1]));
            }
        }
        expected.put(cells, live.size() + made.size());
        // Example: 6 free cells and one growth leave 5, so the level goes on; 4 free cells and one
        // growth leave 3, which is under four, so the level is lost.
        freeCells = free - made.size();
        return made;
    }

    @Override
    public EndReason getEndReason() {
        return freeCells < 4 ? EndReason.TYPE_BARRIERS_OVERFLOW : EndReason.TYPE_NONE;
    }
}
