/*
 * Lamps toggle when hit, and each turn every lamp checks whether all lamps on the board are on.
 */
package tiles;

import element.Actor;
import element.Cell;

import java.util.ArrayList;

/**
 * A lamp: each match next to it (or in its cell) switches it on or off. Once all lamps are on at
 * the same time they are done.
 */
public class ButtonTile extends Tile {
    private boolean on;

    public ButtonTile() {
        super(6, 1, NEAR_HIT, false);
        setAlpha(0.5f);
    }

    @Override
    public void finishMove() {
        // Pausing stops further hits in this frame from toggling it back; Tile.act resumes it on
        // the next frame.
        paused = true;
        on = !on;
        setAlpha(on ? 1.0f : 0.5f);
    }

    public boolean isOn() {
        return on;
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        for (int x = 0; x < cells.length; x++) {
            for (int y = 0; y < cells[x].length; y++) {
                Actor part = cells[x][y] == null ? null : cells[x][y].findPart(code);
                // The first lamp found off ends the check, so this lamp finishes only on a turn
                // when every lamp is on.
                if (part != null && !((ButtonTile) part).on) return null;
            }
        }
        markFinished();
        return null;
    }
}
