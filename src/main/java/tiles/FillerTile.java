/*
 * Spreads slime over a match's cleared cells whenever any of them already has slime; the tile
 * itself does nothing on a turn.
 */
package tiles;

import element.Cell;

import java.util.ArrayList;

/**
 * Slime. When a match takes a gem off a slimed cell, the slime spreads to every cell the match
 * cleared; the goal is slime on every open cell.
 */
public class FillerTile extends Tile {
    public FillerTile() {
        super(12, 1, NO_HIT, false);
    }

    /**
     * The new slime for the cleared cells ({x, y} each) when one of them is slimed, for the board
     * to add; each one takes one from the FILLER goal. Empty when none is slimed.
     */
    public static ArrayList spread(Cell[][] cells, ArrayList cleared) {
        ArrayList made = new ArrayList();
        boolean slimed = false;
        for (int i = 0; i < cleared.size(); i++) {
            int[] c = (int[]) cleared.get(i);
            Cell cell = cellAt(cells, c[0], c[1]);
            // Code 12 is this tile's own code, so this finds slime already in the cell.
            if (cell != null && cell.findPart(12) != null) slimed = true;
        }
        for (int i = 0; slimed && i < cleared.size(); i++) {
            int[] c = (int[]) cleared.get(i);
            Cell cell = cellAt(cells, c[0], c[1]);
            // Example: clearing (1, 1), (2, 1) and (3, 1) with slime on (2, 1) gives new slime on
            // (1, 1) and (3, 1) only.
            if (cell != null && cell.findPart(12) == null) made.add(spawned(new FillerTile(), "FILLER", c[0], c[1]));
        }
        return made;
    }
}
