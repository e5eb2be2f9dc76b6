/*
 * Tests level objects and boosters on a board started from a custom level text. open() sets the
 * GameApp custom-level statics before the Phone is built, so the game starts straight into that
 * level. It then reads the private board and grid by reflection, taps the start screen away and
 * reseeds the board's Random so refills repeat. Each test then paints the board into a state with
 * no line and builds one chosen move with line(). It checks actors by type code, grid colours and
 * progress counts. tearDown clears useCustomLevel so the next test boots normally.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static phone.Phone.get;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.effects.EffectManager;
import app.game.GameApp;
import app.scene.SceneManager;
import direction.EndReason;
import element.Actor;
import game.progress.PlayerProgress;
import game.screen.LevelFailedScreen;
import game.ui.bubble.Button;
import game.ui2.BoosterCard;
import phone.Phone;
import tiles.ButtonTile;
import tiles.BombTile;

/**
 * Level objects and boosters on the board, in a custom level (GameApp.useCustomLevel) the game
 * starts straight into (needs a display: xvfb-run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ObjectBoardTest {
    /**
     * Each object is written as a name, an x and a y, optionally followed by keyword and value
     * pairs.
     */
    private static final String LEVEL = level(6, "BOX 3 3\nFILLER 2 2\nSPIDER 0 5\nCHAIN 5 0\nSTONE 5 5\n"
            + "BORDER 0 0 DIRECTION RIGHT\nBLOCK 0 3 DENSITY 5\nFLASK 5 3 COLOR 0 DENSITY 3\n");
    private Phone phone;
    private GameBoard board;
    private GemGrid grid;

    /** A square level of that size with those GRID lines, all objects goals, 20 turns. */
    private static String level(int size, String objects) {
        // For example level(6, "JEWEL 5 5\n") gives a 6 by 6 level with 20 turns whose GRID
        // section holds just that one object line.
        return "LEVEL 0\nGRAVITY 0\nWIDTH " + size + "\nHEIGHT " + size + "\nSCORE_NEEDED 0\nSCORE 900\nTURNS 20\n"
                + "TYPES_TO_COMPLETE ALL\nGEM_TYPES 5\nGRID\n" + objects + "END_GRID\nEND_LEVEL";
    }

    /** The game starts into the custom level; the start screen is tapped away; the refills are fixed. */
    private void open(String level) throws Exception {
        // Both statics must be set before new Phone(), since the game reads them while it starts.
        GameApp.useCustomLevel = true;
        GameApp.customLevelData = level;
        phone = new Phone();
        phone.frames(200);
        // After 200 frames the current scene is the board itself, with no menu in between.
        board = (GameBoard) get(SceneManager.getInstance(), "currentScene");
        grid = (GemGrid) get(board, "grid");
        phone.tap(270, 480);
        for (int i = 0; i < 600 && (board.hasPendingEvent() || !EffectManager.getInstance().hasNoOverlays()); i++) phone.frames(1);
        ((java.util.Random) get(board, "random")).setSeed(7);
    }

    @After
    public void tearDown() {
        // A static flag outlives the test in the same JVM, so it is reset after each one.
        GameApp.useCustomLevel = false;
    }

    private void tapCell(int x, int y) {
        float tile = board.getTileSize();
        // A cell's centre is the stage's absolute origin plus (x + 0.5) tiles; with a tile of 40,
        // cell x 2 is tapped 100 units right of the origin.
        phone.tap(board.stage.getAbsoluteX() + (x + 0.5f) * tile, board.stage.getAbsoluteY() + (y + 0.5f) * tile);
        phone.frames(2);
    }

    /** Paints every gem in colours 2..4 so that no line stands and no swap makes one. */
    private void paint() {
        for (int x = 0; x < board.cols; x++) {
            for (int y = 0; y < board.rows; y++) {
                // Neighbours along a row or column differ by 1 in x + y, so colours cycle through
                // 2, 3 and 4, for example 2, 3, 4, 2 along row 0. No three in a line match, and
                // colours 0 and 1 stay free for line(). Cells with a negative colour, such as
                // holes, are skipped.
                if (grid.getColor(x, y) >= 0) board.spawnGem(x, y, 2 + (x + y) % 3);
            }
        }
    }

    /**
     * The move making a line of colour c (0 or 1) through (x - dx, y - dy), (x, y), (x + dx, y + dy),
     * its gem swapped in from side s (1 or -1) of (x, y); then the turn plays out.
     */
    private void line(int c, int x, int y, int dx, int dy, int s) throws Exception {
        board.spawnGem(x - dx, y - dy, c);
        board.spawnGem(x + dx, y + dy, c);
        // The centre gets the other one of 0 and 1, so no line stands before the swap.
        board.spawnGem(x, y, 1 - c);
        // The side gem sits one step across the line. For line(0, 4, 5, 1, 0, -1) the ends (3,5)
        // and (5,5) get 0, the centre (4,5) gets 1 and the side (4,4) gets 0. Swapping (4,4) with
        // (4,5) then makes row 5 read 0, 0, 0 at x 3..5.
        board.spawnGem(x + s * dy, y + s * dx, c);
        // Tapping the side first and the centre second swaps the two gems.
        tapCell(x + s * dy, y + s * dx);
        tapCell(x, y);
        phone.frames(20);
        // Waits up to 2000 frames until the board's private state is 0 and the board has settled,
        // so the whole turn with its cascades and object moves has played.
        for (int i = 0; i < 2000 && ((Integer) get(board, "state") != 0 || !board.boardSettled()); i++) phone.frames(1);
        phone.frames(10);
    }

    private void tap(Object actor) {
        // Fully qualified because the short name Actor is taken by the element.Actor import.
        scene.graph.Actor a = (scene.graph.Actor) actor;
        phone.tap(a.getAbsoluteX() + a.getWidth() / 2, a.getAbsoluteY() + a.getHeight() / 2);
        phone.frames(2);
    }

    @Test
    public void customLevelOpensWithItsObjectsInPlace() throws Exception {
        open(LEVEL);
        phone.shot("objects-custom-level");
        assertEquals(6, board.cols);
        // A box fills its cell; a stone is no cell; a chained gem and a wall stop swaps.
        assertEquals(GemGrid.HOLE, grid.getColor(3, 3));
        assertNotNull(board.getCell(3, 3));
        assertNull(board.getCell(5, 5));
        assertTrue(grid.getColor(5, 0) >= 0);
        assertFalse(grid.canSwap(5, 0, 4, 0));
        assertFalse(grid.canSwap(0, 0, 1, 0));
        assertTrue(grid.canSwap(0, 1, 1, 1));
    }

    @Test
    public void aMoveHitsFillsSpreadsAndTheTurnMovesAndEnds() throws Exception {
        open(LEVEL);
        // The bomb goes on cell (0,3) with turnsLeft set to 1 through reflection, so its timer
        // ends on the first turn played.
        BombTile bomb = new BombTile(board.getCell(0, 3));
        Phone.field(bomb, "turnsLeft").setInt(bomb, 1);
        board.addActor(bomb);
        phone.frames(60);
        // A fixed board with no match but the painted one, and fixed refills.
        ((java.util.Random) get(board, "random")).setSeed(7);
        paint();
        // After painting, these four gems make the only move: swapping (3,1) with (3,2) puts
        // colour 0 at (2,2), (3,2) and (4,2).
        board.spawnGem(2, 2, 0);
        board.spawnGem(4, 2, 0);
        board.spawnGem(3, 1, 0);
        board.spawnGem(3, 2, 1);
        tapCell(3, 1);
        tapCell(3, 2);
        // Up to 1500 frames for the level to end, which shows as the end type leaving TYPE_NONE.
        for (int i = 0; i < 1500 && board.getEndType() == EndReason.TYPE_NONE; i++) phone.frames(1);
        phone.frames(30);
        // The box next to the match broke and its cell holds a gem again.
        assertTrue(board.getActors(5).isEmpty());
        assertTrue(grid.getColor(3, 3) >= 0);
        // The slime under the match spread over the matched cells.
        assertNotNull(board.getCell(3, 2).findPart(12));
        assertNotNull(board.getCell(4, 2).findPart(12));
        // Three gems of colour 0 filled the flask, which left its cell.
        assertTrue(board.getActors(16).isEmpty());
        assertTrue(grid.getColor(5, 3) >= 0);
        // The beetle ran; the bomb's last turn ran out and lost the level.
        Actor beetle = (Actor) board.getActors(8).get(0);
        assertNotEquals(5 * 10, beetle.getGridX() * 10 + beetle.getGridY());
        assertEquals(EndReason.TYPE_BOMBS_TIMER_OUT, board.getEndType());
        assertTrue(EffectManager.getInstance().getFirstOverlay() instanceof LevelFailedScreen);
    }

    @Test
    public void eachBoosterUseSpendsOneItem() throws Exception {
        PlayerProgress items = null;
        open(LEVEL);
        items = PlayerProgress.getInstance();
        // Adds the difference to the wanted count, so items 0 to 2 hold exactly one and item 3
        // none; a count of 4 with 1 wanted gets addItem(i, -3).
        for (int i = 0; i < 4; i++) items.addItem(i, (i == 3 ? 0 : 1) - items.getItemCount(i));
        Object hud = get(board, "levelHud");
        Button[] buttons = (Button[]) get(hud, "boosters");
        // None left: the shop card opens.
        tap(buttons[3]);
        assertTrue(EffectManager.getInstance().getFirstOverlay() instanceof BoosterCard);
        EffectManager.getInstance().getFirstOverlay().hide();
        phone.frames(60);
        // The hammer takes the gem it is played on.
        tap(buttons[0]);
        // The hud's slot is set while a booster waits for its cell, and cleared once the booster
        // is spent.
        assertNotNull(get(hud, "slot"));
        phone.shot("booster-hammer-panel");
        tapCell(0, 1);
        phone.frames(120);
        assertEquals(0, items.getItemCount(0));
        assertTrue(board.usedBoosters());
        assertNull(get(hud, "slot"));
        // The swap booster swaps two gems that make no line, and takes no turn.
        int left = board.tracker.findPoolByType(1).getValue();
        int[] pair = null;
        // Searches x 0..4 and y 1..4 for two side-by-side gems that may be swapped but make no
        // line, keeping the right gem's colour to check after the swap.
        for (int x = 0; x < 5 && pair == null; x++) {
            for (int y = 1; y < 5 && pair == null; y++) {
                if (grid.canSwap(x, y, x + 1, y) && !grid.isGoodSwap(x, y, x + 1, y)) pair = new int[]{x, y, grid.getColor(x + 1, y)};
            }
        }
        tap(buttons[1]);
        tapCell(pair[0], pair[1]);
        tapCell(pair[0] + 1, pair[1]);
        phone.frames(60);
        assertEquals(pair[2], grid.getColor(pair[0], pair[1]));
        assertEquals(left, board.tracker.findPoolByType(1).getValue());
        assertEquals(0, items.getItemCount(1));
        // The shuffle is played from its panel's second button.
        tap(buttons[2]);
        tap(get(get(hud, "slot"), "secondaryBubble"));
        phone.frames(10);
        assertEquals(0, items.getItemCount(2));
        // The lightning clears the row and the column of its cell and hits the objects on them.
        items.addItem(3, 1);
        Actor block = (Actor) board.getActors(7).get(0);
        int layers = block.getFrame();
        // The gems array is indexed [x][y], so this is the gem at (1,0), in the same column as the
        // tapped cell (1,3).
        scene.graph.Actor gem = ((enemies.Gem[][]) get(board, "gems"))[1][0];
        tap(buttons[3]);
        tapCell(1, 3);
        // Checked before any frame runs: the block is hit on the tap itself, while the cleared
        // gems are replaced over the next frames.
        assertEquals(layers - 1, block.getFrame());
        phone.frames(120);
        assertEquals(0, items.getItemCount(3));
        assertTrue(board.getActors(5).isEmpty());
        assertNotEquals(gem, ((enemies.Gem[][]) get(board, "gems"))[1][0]);
    }

    @Test
    public void iceJewelBoxRevealAndBlockBreakByTheirMatches() throws Exception {
        open(level(6, "ICE 3 5\nICE_COLOR 4 5 COLOR 1\nJEWEL 5 5\nBOX 5 1\nREVEAL 5 1\nBLOCK 4 0 DENSITY 2\n"));
        // A line in the cells breaks the ice and takes the jewel; the coloured ice wants its colour.
        paint();
        // Row 5 at x 3..5 in colour 0, swapped in from (4,4).
        line(0, 4, 5, 1, 0, -1);
        assertTrue(board.getActors(10).isEmpty());
        assertEquals(0, board.getProgress().getTypeCount(9));
        assertEquals(1, board.getActors(2).size());
        paint();
        line(1, 4, 5, 1, 0, -1);
        assertTrue(board.getActors(2).isEmpty());
        // A line beside them breaks the box and takes one of the block's two layers; the find stays.
        paint();
        // Row 1 at x 2..4, swapped in from (3,2); its end (4,1) lies beside the box at (5,1) and
        // under the block at (4,0).
        line(0, 3, 1, 1, 0, 1);
        assertTrue(board.getActors(5).isEmpty());
        assertEquals(1, board.getActors(11).size());
        assertEquals(GemGrid.HOLE, grid.getColor(4, 0));
        // A line over the box's cell takes the find; beside the block, its last layer.
        paint();
        // Column 5 at y 0..2, swapped in from (4,1); its top (5,0) lies beside the block at (4,0).
        line(0, 5, 1, 0, 1, -1);
        assertTrue(board.getActors(11).isEmpty());
        assertTrue(board.getActors(7).isEmpty());
        assertTrue(grid.getColor(4, 0) >= 0);
        assertTrue(board.getProgress().isComplete());
    }

    @Test
    public void portalsPassGemsOverHolesAndKeysFallToTheBottom() throws Exception {
        open(level(6, "TELEPORT 1 5 DESTX 4 DESTY 0\nEMPTY 1 2\nFALL_GEM 2 2\n"));
        assertNull(board.getCell(1, 2));
        // Column 4 loses three gems: the bottom three of column 1 go through the portal to fill it,
        // and the gems above the hole fall past it.
        paint();
        enemies.Gem[][] gems = (enemies.Gem[][]) get(board, "gems");
        enemies.Gem first = gems[1][5], top = gems[1][1];
        // Column 4 at y 3..5, swapped in from (5,4).
        line(0, 4, 4, 0, 1, 1);
        assertEquals(first, gems[4][2]);
        assertEquals(top, gems[1][5]);
        // The key rides its gem down; at the bottom, its gem collected takes it.
        Actor key = (Actor) board.getActors(4).get(0);
        paint();
        // Column 2 at y 3..5, swapped in from (3,4); the key starts on the gem at (2,2).
        line(0, 2, 4, 0, 1, 1);
        assertEquals(5, key.getGridY());
        assertEquals(key, board.getCell(2, 5).findPart(4));
        paint();
        line(0, 2, 4, 0, 1, 1);
        assertTrue(board.getActors(4).isEmpty());
        assertEquals(0, board.getProgress().getTypeCount(4));
    }

    @Test
    public void lampsLightByNeighbouringLinesAndSlimeGrowsUntilCleared() throws Exception {
        open(level(6, "EXPANDER 0 5\nSTONE 1 5\nBUTTON 5 0\nBUTTON 2 3\n"));
        ButtonTile first = (ButtonTile) board.getCell(5, 0).findPart(6), second = (ButtonTile) board.getCell(2, 3).findPart(6);
        // A line by the first lamp lights it; the slime, not cleared, grows onto its one free neighbour.
        paint();
        // Row 1 at x 3..5, swapped in from (4,2); its end (5,1) lies under the lamp at (5,0).
        line(0, 4, 1, 1, 0, 1);
        assertTrue(first.isOn());
        assertFalse(second.isOn());
        assertEquals(2, board.getActors(6).size());
        assertNotNull(board.getCell(0, 4).findPart(13));
        assertEquals(2, board.getProgress().getTypeCount(13));
        // A line beside the new slime clears it, and that turn none grows.
        paint();
        // Column 0 at y 1..3, swapped in from (1,2).
        line(0, 0, 2, 0, 1, 1);
        assertEquals(1, board.getActors(13).size());
        assertEquals(1, board.getProgress().getTypeCount(13));
        // A line by the last slime and the second lamp: the slime is gone, both lamps are on and done.
        paint();
        // Row 4 at x 0..2, swapped in from (1,3).
        line(0, 1, 4, 1, 0, -1);
        assertTrue(board.getActors(13).isEmpty());
        assertTrue(board.getActors(6).isEmpty());
        assertTrue(board.getProgress().isComplete());
    }

    @Test
    public void bugsLeaveBugsAndIceAndTheBigBeetleTakesTwoCatches() throws Exception {
        open(level(8, "BUG_SPIDER_GEN 0 0 DENSITY 1\nBUG_ICE_GEN 7 0 DENSITY 1\nSPIDER 4 7 DENSITY 2\n"));
        Actor big = (Actor) board.getActors(8).get(0);
        // A line over the big beetle takes one catch of two; each bug runs and leaves a small
        // beetle or ice where it stood.
        paint();
        // Row 7 at x 3..5, swapped in from (4,6).
        line(0, 4, 7, 1, 0, -1);
        assertEquals(1, big.getFrame());
        assertTrue(board.getActors(8).contains(big));
        assertNotNull(board.getCell(0, 0).findPart(8));
        assertNull(board.getCell(0, 0).findPart(14));
        assertNotNull(board.getCell(7, 0).findPart(10));
        assertNull(board.getCell(7, 0).findPart(15));
        // The second line over it, wherever it ran, catches it.
        paint();
        // The centre x is kept within 1..6 so both ends stay in columns 0..7. The side is below
        // unless the beetle is on row 7, where it is above. A beetle at (7,3) gets the line (5,3)
        // to (7,3), swapped in from (6,4).
        line(0, Math.max(1, Math.min(6, big.getGridX())), big.getGridY(), 1, 0, big.getGridY() < 7 ? 1 : -1);
        assertFalse(board.getActors(8).contains(big));
        // A line beside the bug of density 1 cleans it.
        Actor bug = (Actor) board.getActors(14).get(0);
        paint();
        // The line runs in the row below the bug, swapped in from the row under that.
        line(0, Math.max(1, Math.min(6, bug.getGridX())), bug.getGridY() + 1, 1, 0, 1);
        assertTrue(board.getActors(14).isEmpty());
        assertEquals(0, board.getProgress().getTypeCount(14));
    }
}
