/*
 * Moves a key toward the gravity side of its cell once for each collection of its gem counted
 * since the last turn, and takes the key when it runs off the board.
 */
package tiles;

import element.Cell;
import enemies.Gem;

import java.util.ArrayList;

/**
 * A key riding on the gem of its cell, falling with it (the board moves it). Each time that gem is
 * collected the key goes one cell on toward the gravity side (over holes); from the last cell there
 * it is taken.
 */
public class FallingGemTile extends Tile {
    private int falls;

    public FallingGemTile() {
        super(4, 1, NO_HIT, false);
    }

    @Override
    public void onEvent(Gem gem) {
        falls++;
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        for (; falls > 0 && !cleared; falls--) {
            int zone = cells[gridX][gridY].getZoneType();
            // Zone codes map to steps: 2 is left, 3 is right, 0 is down (y + 1) and 1 is up; any
            // other code gives no step.
            int dx = zone == 2 ? -1 : zone == 3 ? 1 : 0, dy = zone == 0 ? 1 : zone == 1 ? -1 : 0;
            int x = gridX + dx, y = gridY + dy;
            // Holes are skipped. Example: with zone 0, a key at (2, 3) and a hole at (2, 4), the
            // key lands on (2, 5), or is taken if (2, 5) is past the last row.
            while (x >= 0 && y >= 0 && x < cells.length && y < cells[x].length && cells[x][y] == null) {
                x += dx;
                y += dy;
            }
            if (x < 0 || y < 0 || x >= cells.length || y >= cells[x].length) {
                markFinished();
            } else if (isFree(cells, x, y, code)) {
                // If isFree refuses the cell, the key stays where it is for this fall.
                moveTo(cells, x, y);
            }
        }
        // Any falls still counted when the key is taken are dropped.
        falls = 0;
        return null;
    }
}
