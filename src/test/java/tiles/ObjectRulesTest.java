/*
 * Checks board objects' rules without a running board by calling the hooks the board would call:
 * interrupt and interruptIfCanAct for hits, act for a new frame, onTurn for a turn, and onEvent
 * for a collected gem. setUp resets LevelContext and sets a tile size of 10, then builds a fresh 3
 * by 3 grid of empty cells. put places an object both in its own grid coordinates and in its cell
 * under a part code. Later findPart calls must use that same code.
 */
package tiles;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import bonus.Bonus;
import context.LevelContext;
import direction.EndReason;
import element.Actor;
import element.Cell;
import enemies.Gem;
import generators.BugSpiderGenerator;
import level.spec.ObjectSpec;
import level.spec.SpecFactory;
import teleport.TeleportEntrance;

/** The board objects' rules, driven through the hooks the board calls (hits, turns, cells). */
public class ObjectRulesTest {
    private Cell[][] cells;

    @Before
    public void setUp() {
        LevelContext.reset();
        LevelContext.getInstance().tileSize = 10;
        cells = grid(3, 3);
    }

    /**
     * The array is indexed [x][y], so w is the first index, and each new Cell gets its own
     * coordinates.
     */
    private static Cell[][] grid(int w, int h) {
        Cell[][] c = new Cell[w][h];
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) c[x][y] = new Cell(x, y, 0);
        return c;
    }

    /**
     * Keeps the object's coordinates and its cell in step; in the spider test a part put under 8
     * is found again only under 8.
     */
    private <T extends Actor> T put(T part, int code, int x, int y) {
        part.setGridCoords(x, y);
        cells[x][y].addPart(code, part);
        return part;
    }

    @Test
    public void colouredIceBreaksOnlyByItsColour() {
        // A colour-2 tile ignores a colour-1 hit and is cleared by a colour-2 hit.
        IceTile ice = new IceTile(1).withColor(2);
        ice.interrupt(1);
        assertFalse(ice.isCleared());
        ice.interrupt(2);
        assertTrue(ice.isCleared());
    }

    @Test
    public void layersTakeOneHitPerFrame() {
        IceTile ice = new IceTile(2);
        // Two layers and two hits in one frame: the first takes a layer and the second is ignored,
        // so the tile stands; act opens a new frame, and the third hit takes the last layer.
        ice.interrupt(0);
        ice.interrupt(0);
        assertFalse(ice.isCleared());
        ice.act();
        ice.interrupt(0);
        assertTrue(ice.isCleared());
    }

    @Test
    public void boxIsHitByNeighbouringMatchesIceIsNot() {
        BoxTile box = new BoxTile(1);
        IceTile ice = new IceTile(1);
        // interruptIfCanAct is the neighbour-match hit: the test expects it to clear a one-layer
        // box, which then stops blocking, and to leave ice untouched.
        box.interruptIfCanAct(0);
        ice.interruptIfCanAct(0);
        assertTrue(box.isCleared() && box.isBlocking() == false);
        assertFalse(ice.isCleared());
    }

    @Test
    public void beetleRunsToAFreeNeighbour() {
        // Boxes fill (0,1), (1,0) and (1,2) around the spider at (1,1), leaving (2,1) as its only
        // free neighbour. The test expects the spider there, in its own x and in the cells.
        put(new BoxTile(1), 5, 0, 1);
        put(new BoxTile(1), 5, 1, 0);
        put(new BoxTile(1), 5, 1, 2);
        SpiderTile spider = put(new SpiderTile(1), 8, 1, 1);
        spider.onTurn(cells);
        assertEquals(2, spider.getGridX());
        assertSame(spider, cells[2][1].findPart(8));
        assertNull(cells[1][1].findPart(8));
    }

    @Test
    public void slimeGrowsOnlyInTurnsWithNoneCleared() {
        ExpanderTile slime = put(new ExpanderTile(), 13, 0, 0);
        // A first turn with no slime cleared grows one new piece, which onTurn only returns; the
        // test adds it to its cell itself.
        ArrayList grown = slime.onTurn(cells);
        assertEquals(1, grown.size());
        ExpanderTile other = (ExpanderTile) grown.get(0);
        cells[other.getGridX()][other.getGridY()].addPart(13, other);
        // With that piece hit, the next turn grows nothing and ends nothing.
        other.interruptIfCanAct(0);
        assertEquals(0, slime.onTurn(cells).size());
        assertEquals(EndReason.TYPE_NONE, slime.getEndReason());
    }

    @Test
    public void slimeOverTheBoardLosesTheLevel() {
        // On a 2 by 2 board one turn of growth from (0,0) is enough for the test to expect the
        // level lost with TYPE_BARRIERS_OVERFLOW.
        cells = grid(2, 2);
        ExpanderTile slime = put(new ExpanderTile(), 13, 0, 0);
        slime.onTurn(cells);
        assertEquals(EndReason.TYPE_BARRIERS_OVERFLOW, slime.getEndReason());
    }

    @Test
    public void fillerSpreadsOverAMatchTouchingIt() {
        put(new FillerTile(), 12, 0, 0);
        // The match is a list of {x, y} pairs. With the filler's own cell (0,0) in it, the test
        // expects the other two cells to take the filler. After (0,0) is removed, the match
        // (1,0),(2,0) gets none, even though (1,0) is next to the filler.
        ArrayList match = new ArrayList();
        match.add(new int[]{0, 0});
        match.add(new int[]{1, 0});
        match.add(new int[]{2, 0});
        assertEquals(2, FillerTile.spread(cells, match).size());
        match.remove(0);
        assertEquals(0, FillerTile.spread(cells, match).size());
    }

    @Test
    public void lampsAreDoneOnlyWhenAllAreOn() {
        ButtonTile a = put(new ButtonTile(), 6, 0, 0);
        ButtonTile b = put(new ButtonTile(), 6, 2, 2);
        // A hit on a lit lamp turns it off, so a goes lit, unlit, then lit again. Only the last
        // turn, with both a and b lit, clears it; act between hits on a opens a new frame, as with
        // ice layers.
        a.interruptIfCanAct(0);
        a.onTurn(cells);
        assertFalse(a.isCleared());
        b.interruptIfCanAct(0);
        a.act();
        a.interruptIfCanAct(0);
        a.onTurn(cells);
        assertFalse(a.isOn() || a.isCleared());
        a.act();
        a.interruptIfCanAct(0);
        a.onTurn(cells);
        assertTrue(a.isCleared());
    }

    @Test
    public void keyGoesDownPerCollectedGemAndIsTakenAtTheBottom() {
        FallingGemTile key = put(new FallingGemTile(), 4, 1, 1);
        // Each collected gem moves the key one row down at the next turn, from y 1 to 2. A turn
        // with no gem leaves it in place. The next gem, with the key on the bottom row of the
        // three-row grid, takes it off.
        key.onEvent(new Gem(0));
        key.onTurn(cells);
        assertEquals(2, key.getGridY());
        key.onTurn(cells);
        assertFalse(key.isCleared());
        key.onEvent(new Gem(0));
        key.onTurn(cells);
        assertTrue(key.isCleared());
    }

    @Test
    public void borderBlocksOnlyItsSide() {
        // The test expects the wall at (1,1) to block the pair with (2,1) and not the pair with
        // (0,1).
        BorderTile wall = new BorderTile(3);
        wall.setGridCoords(1, 1);
        assertTrue(wall.blocks(2, 1, 1, 1));
        assertFalse(wall.blocks(0, 1, 1, 1));
    }

    @Test
    public void flaskTakesItsColourUntilFull() {
        // A gem of colour 0 is refused, two of colour 1 are taken and clear the flask, and a third
        // is refused.
        FlaskTile flask = new FlaskTile(1, 2);
        assertFalse(flask.take(new Gem(0)));
        assertTrue(flask.take(new Gem(1)));
        assertTrue(flask.take(new Gem(1)));
        assertTrue(flask.isCleared());
        assertFalse(flask.take(new Gem(1)));
    }

    @Test
    public void bigBugLeavesASmallBugWhereItWas() {
        BugSpiderGenerator bug = put(new BugSpiderGenerator(3), 14, 1, 1);
        // A turn moves the big bug out of (1,1) and returns one new part left at (1,1) whose tap
        // handler type is SPIDER; code 14 is then found only at the bug's new coordinates.
        ArrayList left = bug.onTurn(cells);
        assertEquals(1, left.size());
        Actor small = (Actor) left.get(0);
        assertEquals("SPIDER", small.getTapHandler().getType());
        assertEquals(1, small.getGridX());
        assertEquals(1, small.getGridY());
        assertNull(cells[1][1].findPart(14));
        assertSame(bug, cells[bug.getGridX()][bug.getGridY()].findPart(14));
    }

    @Test
    public void portalSendsAKeyToItsExit() {
        // createElements parses the spec text into the entrance first and its exit second, the
        // exit at x 2. A turn of the entrance moves the key at (0,0) to (2,2).
        ArrayList made = SpecFactory.createElements(new ObjectSpec("TELEPORT 0 0 DESTX 2 DESTY 2"));
        TeleportEntrance entrance = (TeleportEntrance) made.get(0);
        assertEquals(2, ((Actor) made.get(1)).getGridX());
        FallingGemTile key = put(new FallingGemTile(), 4, 0, 0);
        entrance.onTurn(cells);
        assertSame(key, cells[2][2].findPart(4));
    }

    @Test
    public void bombGoesOffWhenItsTurnsRunOut() {
        BombTile bomb = new BombTile(cells[1][1]);
        // TURNS minus one turns leave no end reason and the next one gives TYPE_BOMBS_TIMER_OUT;
        // with TURNS of 5, for example, four turns pass quietly and the fifth ends the level.
        for (int i = 1; i < BombTile.TURNS; i++) bomb.onTurn(cells);
        assertEquals(EndReason.TYPE_NONE, bomb.getEndReason());
        bomb.onTurn(cells);
        assertEquals(EndReason.TYPE_BOMBS_TIMER_OUT, bomb.getEndReason());
    }

    @Test
    public void lightningClearsRowAndColumnHammerOneCell() {
        Bonus bonus = new Bonus();
        // select refuses lightning with 0 as its second argument and takes it with 1.
        assertFalse(bonus.select(Bonus.LIGHTNING, 0));
        assertTrue(bonus.select(Bonus.LIGHTNING, 1));
        int n = 0;
        // On a 3 by 4 board the row and column through (1,1) hold 3 + 4 - 1 = 6 cells, with the
        // centre counted once.
        for (boolean b : bonus.cellsFor(1, 1, 3, 4)) n += b ? 1 : 0;
        assertEquals(6, n);
        bonus.select(Bonus.HAMMER, 1);
        // The flags are flattened as y times width plus x, so (2,3) on a width of 3 is index 11.
        // spend returns the last selected bonus, the hammer.
        assertTrue(bonus.cellsFor(2, 3, 3, 4)[11]);
        assertEquals(Bonus.HAMMER, bonus.spend());
    }
}
