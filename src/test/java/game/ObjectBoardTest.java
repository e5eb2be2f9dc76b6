package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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
import game.screen.PauseScreen;
import game.ui.bubble.SpeechBubble;
import game.ui2.LevelItem;
import phone.Phone;
import tiles.TileActor;

/**
 * Level objects and boosters on the board, in a custom level (GameApp.useCustomLevel) the game
 * starts straight into (needs a display: xvfb-run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ObjectBoardTest {
    private static final String LEVEL = "LEVEL 0\nGRAVITY 0\nWIDTH 6\nHEIGHT 6\nSCORE_NEEDED 0\nSCORE 900\nTURNS 20\n"
            + "TYPES_TO_COMPLETE ALL\nGEM_TYPES 5\nGRID\nBOX 3 3\nFILLER 2 2\nSPIDER 0 5\nCHAIN 5 0\nSTONE 5 5\n"
            + "BORDER 0 0 DIRECTION RIGHT\nBLOCK 0 3 DENSITY 5\nFLASK 5 3 COLOR 0 DENSITY 3\nEND_GRID\nEND_LEVEL";
    private Phone phone;
    private GameBoard board;
    private GemGrid grid;

    /** The game starts into the custom level; the start screen is tapped away. */
    private void open() throws Exception {
        GameApp.useCustomLevel = true;
        GameApp.customLevelData = LEVEL;
        phone = new Phone();
        phone.frames(200);
        board = (GameBoard) get(SceneManager.getInstance(), "currentScene");
        grid = (GemGrid) get(board, "grid");
        phone.tap(270, 480);
        for (int i = 0; i < 600 && (board.hasPendingEvent() || !EffectManager.getInstance().hasNoOverlays()); i++) phone.frames(1);
    }

    @After
    public void tearDown() {
        GameApp.useCustomLevel = false;
    }

    private void tapCell(int x, int y) {
        float tile = board.getTileSize();
        phone.tap(board.stage.getAbsoluteX() + (x + 0.5f) * tile, board.stage.getAbsoluteY() + (y + 0.5f) * tile);
        phone.frames(2);
    }

    private void tap(Object actor) {
        scene.graph.Actor a = (scene.graph.Actor) actor;
        phone.tap(a.getAbsoluteX() + a.getWidth() / 2, a.getAbsoluteY() + a.getHeight() / 2);
        phone.frames(2);
    }

    private static Object get(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
    }

    @Test
    public void customLevelOpensWithItsObjectsInPlace() throws Exception {
        open();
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
        open();
        TileActor bomb = new TileActor(board.getCell(0, 3));
        Field turns = TileActor.class.getDeclaredField("turnsLeft");
        turns.setAccessible(true);
        turns.setInt(bomb, 1);
        board.addActor(bomb);
        phone.frames(60);
        board.spawnEnemy(2, 2, 0);
        board.spawnEnemy(4, 2, 0);
        board.spawnEnemy(3, 1, 0);
        board.spawnEnemy(3, 2, 1);
        tapCell(3, 1);
        tapCell(3, 2);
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
        assertTrue(EffectManager.getInstance().getFirstOverlay() instanceof PauseScreen);
    }

    @Test
    public void eachBoosterUseSpendsOneItem() throws Exception {
        PlayerProgress items = null;
        open();
        items = PlayerProgress.getInstance();
        for (int i = 0; i < 4; i++) items.addItem(i, (i == 3 ? 0 : 1) - items.getItemCount(i));
        Object hud = get(board, "timer");
        SpeechBubble[] buttons = (SpeechBubble[]) get(hud, "boosters");
        // None left: the shop card opens.
        tap(buttons[3]);
        assertTrue(EffectManager.getInstance().getFirstOverlay() instanceof LevelItem);
        EffectManager.getInstance().getFirstOverlay().hide();
        phone.frames(60);
        // The hammer takes the gem it is played on.
        tap(buttons[0]);
        assertNotNull(get(hud, "slot"));
        phone.shot("booster-hammer-panel");
        tapCell(0, 1);
        phone.frames(120);
        assertEquals(0, items.getItemCount(0));
        assertTrue(board.wasRefreshed());
        assertNull(get(hud, "slot"));
        // The swap booster swaps two gems that make no line, and takes no turn.
        int left = board.tracker.findPoolByType(1).getValue();
        int[] pair = null;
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
    }
}
