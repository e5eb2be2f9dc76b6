/*
 * Each turn, moves any key or beetle standing on the entrance's cell to the partner's cell, but
 * only when isFree accepts that cell.
 */
package teleport;

import element.Actor;
import element.Cell;
import tiles.FallingGemTile;
import tiles.SpiderTile;
import tiles.Tile;

import java.util.ArrayList;

/**
 * The blue portal. Keys and beetles that come onto its cell go on to the exit's cell (its parent,
 * the red portal); gems falling in come out at the exit by the board's gravity.
 */
public class TeleportEntrance extends Tile {
    public TeleportEntrance() {
        super(0, 1, NO_HIT, false);
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        Cell here = cellAt(cells, gridX, gridY);
        // Does nothing when off the board or when no partner is set.
        if (here == null || partner == null) return null;
        // Works on a copy, since teleport removes each moved part from this same cell's list while
        // the loop walks it.
        ArrayList parts = new ArrayList(here.getParts());
        for (int i = 0; i < parts.size(); i++) {
            Actor part = (Actor) parts.get(i);
            if ((part instanceof FallingGemTile || part instanceof SpiderTile) && isFree(cells, partner.getGridX(), partner.getGridY(), 0)) {
                ((Tile) part).teleport(cells, partner.getGridX(), partner.getGridY());
            }
        }
        // Returns null because nothing new is made for the board.
        return null;
    }
}
