/*
 * Counts down turns for a bomb and ends the level once the count runs out before the bomb is
 * cleared.
 */
package tiles;

import direction.EndReason;
import element.Cell;

import java.util.ArrayList;

/**
 * A timed bomb the cat throws into a cell (the bombs mini-level). A match in its cell breaks it;
 * left for TURNS turns it goes off and the level is lost.
 */
public class BombTile extends Tile {
    public static final int TURNS = 5;
    private int turnsLeft = TURNS;

    public BombTile(Cell cell) {
        super(17, 1, CELL_HIT, false);
        placeAt(cell.getGridX(), cell.getGridY());
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        // The count stops once the bomb is cleared, so a broken bomb never times out.
        if (!cleared) turnsLeft--;
        return null;
    }

    @Override
    public EndReason getEndReason() {
        // Example: starting from TURNS 5, the fifth uncleared onTurn leaves 0, and the level ends
        // with the bombs timer reason.
        return turnsLeft <= 0 && !cleared ? EndReason.TYPE_BOMBS_TIMER_OUT : EndReason.TYPE_NONE;
    }
}
