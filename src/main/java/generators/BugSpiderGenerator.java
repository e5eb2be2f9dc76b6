/*
 * Moves a tile one free cell per turn and drops a new actor on the cell it left. onTurn asks
 * freeNeighbour for a target, moves there with moveTo, then calls leave with the old cell.
 * Whatever leave returns goes back to the caller in the turn's list. Subclasses override leave to
 * drop something else.
 */
package generators;

import element.Actor;
import element.Cell;
import tiles.SpiderTile;
import tiles.Tile;

import java.util.ArrayList;

/**
 * The big bug: each turn it runs to a free neighbouring cell and leaves a small bug on the cell it
 * left. Matches next to it (or in its cell) take its life, the density.
 */
public class BugSpiderGenerator extends Tile {
    public BugSpiderGenerator(int density) {
        this(14, density);
    }

    protected BugSpiderGenerator(int code, int density) {
        super(code, density, NEAR_HIT, false);
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        ArrayList made = new ArrayList();
        // A cleared bug neither moves nor leaves anything, and a null from freeNeighbour means no
        // cell fits; either way the list goes back empty.
        int[] n = cleared ? null : freeNeighbour(cells, gridX, gridY, code);
        if (n == null) return made;
        // Copied before moveTo, so leave is handed the cell the bug started from.
        int x = gridX, y = gridY;
        moveTo(cells, n[0], n[1]);
        Actor left = leave(cells[x][y], x, y);
        if (left != null) made.add(left);
        return made;
    }

    /** What the bug leaves on the cell (x, y) it left, or null. */
    protected Actor leave(Cell cell, int x, int y) {
        // Nothing is spawned when that cell already holds a part found by findPart(8).
        return cell.findPart(8) != null ? null : spawned(new SpiderTile(1), "SPIDER", x, y);
    }
}
