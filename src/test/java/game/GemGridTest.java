/*
 * Unit tests of GemGrid that need no display. The grid helper builds a small hand-made board from
 * text rows, and each test checks one rule of matching, bonuses, blasts, gravity, refill or move
 * search.
 */
package game;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Random;
import org.junit.Test;

public class GemGridTest {

    /** Builds a grid from rows of digits; '.' is an empty cell, '#' a hole. */
    private static GemGrid grid(String... rows) {
        // Width is the first row's length and height the number of rows; Random(1) keeps any
        // random fill repeatable.
        GemGrid g = new GemGrid(rows[0].length(), rows.length, 5, 0, new Random(1));
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                char c = rows[y].charAt(x);
                if (c == '#') g.setHole(x, y);
                else g.setColor(x, y, c == '.' ? GemGrid.EMPTY : c - '0');
            }
        }
        return g;
    }

    private static GemGrid.Match only(ArrayList matches) {
        assertEquals(1, matches.size());
        return (GemGrid.Match) matches.get(0);
    }

    @Test
    public void lineOfThreeClearsWithoutBonus() {
        // Row 0 holds 0, 0, 0 at x 0..2 and no other row or column has three alike; with no moved
        // cell given, the match carries no bonus.
        GemGrid.Match m = only(grid("0001", "1210", "2101").findMatches(-1, -1));
        assertEquals(3, m.cells.size());
        assertEquals(0, m.bonus);
    }

    @Test
    public void fourMakesLineBonusAtMovedCell() {
        GemGrid.Match m = only(grid("1111", "2020", "0202").findMatches(2, 0));
        assertEquals(GemGrid.LINE_H, m.bonus);
        assertEquals(2, m.bonusX);
    }

    @Test
    public void fiveInLineMakesCrystalAndCornerMakesBomb() {
        assertEquals(GemGrid.CRYSTAL, only(grid("33333", "01010").findMatches(-1, -1)).bonus);
        // Row 0 and column 1 both hold three 4s and share cell (1,0), so they come back as one
        // corner match whose bomb sits on that shared cell.
        GemGrid.Match m = only(grid("4440", "1402", "2401").findMatches(-1, -1));
        assertEquals(GemGrid.BOMB, m.bonus);
        assertEquals(1, m.bonusX);
        assertEquals(0, m.bonusY);
    }

    @Test
    public void lineBonusBlastsItsRow() {
        GemGrid g = grid("012", "120", "201");
        g.setBonus(0, 1, GemGrid.LINE_H);
        boolean[] cleared = new boolean[9];
        g.blast(0, 1, cleared, 0);
        int n = 0;
        for (boolean b : cleared) if (b) n++;
        assertEquals(3, n);
        // Index 7 is 2 * 3 + 1, the cell x 2, y 1 when the array is indexed x * 3 + y, so the
        // blast stayed in row 1.
        assertTrue(cleared[2 * 3 + 1]);
    }

    @Test
    public void gravityDropsOverHolesThenCascadeMatches() {
        GemGrid g = grid("1#.", ".11", "...");
        // Gems fall from (0,0), (1,1) and (2,1) into row 2; the hole at (1,0) stays put.
        assertEquals(3, g.applyGravity().size());
        assertEquals(GemGrid.HOLE, g.getColor(1, 0));
        assertEquals(3, only(g.findMatches(-1, -1)).cells.size());
        // Five cells are still empty: nine, minus the hole, minus the three gems in row 2.
        assertEquals(5, g.refill().size());
    }

    @Test
    public void swapWithoutLineIsNoMoveAndReshuffleFindsOne() {
        GemGrid g = grid("012", "120", "201");
        assertFalse(g.isGoodSwap(0, 0, 1, 0));
        assertNull(g.findMove());
        assertTrue(g.reshuffle());
        assertNotNull(g.findMove());
        assertTrue(g.findMatches(-1, -1).isEmpty());
    }

    @Test
    public void startFillHasNoMatch() {
        GemGrid g = new GemGrid(8, 8, 3, 0, new Random(5));
        g.fillNoMatch();
        assertTrue(g.findMatches(-1, -1).isEmpty());
    }
}
