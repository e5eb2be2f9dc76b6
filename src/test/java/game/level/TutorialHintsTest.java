/*
 * Runs tutorial scene states on the phone and checks their outcomes. State 100 has its banner
 * hints taken through by taps, and state 113 is entered twice to count hammers. State 150 is
 * played with the board's own moves until it ends. Each test builds a fresh Phone and sets the
 * state directly.
 */
package game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.effects.EffectManager;
import app.scene.SceneManager;
import direction.EndReason;
import element.Cell;
import game.GameBoard;
import game.progress.PlayerProgress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import phone.Phone;

/**
 * Tutorial levels on the phone: the first played through its five hints, the hammer gift once, the
 * cat's bombs mini-level lost when a bomb's timer runs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class TutorialHintsTest {
    @Test
    public void firstTutorialPlaysThroughItsHints() throws Exception {
        Phone phone = new Phone();
        phone.frames(30);
        SceneManager.getInstance().setState(100);
        phone.frames(200);
        assertEquals(100, phone.scene());
        GameBoard board = (GameBoard) Phone.get(SceneManager.getInstance(), "currentScene");
        assertTrue(EffectManager.getInstance().hasBanner());

        // Two text hints are tapped away; the board takes none of those taps.
        phone.tap(270, 480);
        phone.tap(270, 480);
        // Score still 0: the two hint taps went to the banner, not to the board.
        assertEquals(0, board.getScore());
        // The arrowed hints: tap the gem at (4,2), then its neighbour (3,2), which swaps them.
        tapCell(phone, board, 4, 2);
        tapCell(phone, board, 3, 2);
        phone.frames(120);
        assertTrue(board.getScore() > 0);
        // The last text hint.
        phone.tap(270, 480);
        assertFalse(EffectManager.getInstance().hasBanner());
    }

    @Test
    public void hammerGiftIsGivenOnce() throws Exception {
        Phone phone = new Phone();
        phone.frames(30);
        int hammers = PlayerProgress.getInstance().getItemCount(0);
        for (int i = 0; i < 2; i++) {
            SceneManager.getInstance().setState(113);
            phone.frames(120);
        }
        // The two entries together add exactly three hammers.
        assertEquals(hammers + 3, PlayerProgress.getInstance().getItemCount(0));
    }

    @Test
    public void bombsMiniLevelEndsOnTheBombTimer() throws Exception {
        Phone phone = new Phone();
        phone.frames(30);
        SceneManager.getInstance().setState(150);
        phone.frames(200);
        GameBoard board = (GameBoard) Phone.get(SceneManager.getInstance(), "currentScene");
        // Three centre taps, 30 frames apart, close the opening hints.
        for (int i = 0; i < 3; i++) {
            phone.tap(270, 480);
            phone.frames(30);
        }
        // Moves the board's own rules find; the bombs thrown meanwhile are mostly left alone.
        for (int turn = 0; turn < 12 && !board.isGameOver(); turn++) {
            phone.playMove(board);
            phone.frames(150);
        }
        assertEquals(EndReason.TYPE_BOMBS_TIMER_OUT, board.getEndType());
    }

    private static void tapCell(Phone phone, GameBoard board, int x, int y) {
        // Taps the Cell actor's own absolute centre instead of computing it from the tile size.
        Cell cell = board.getCell(x, y);
        phone.tap(cell.getAbsoluteX() + cell.getWidth() / 2, cell.getAbsoluteY() + cell.getHeight() / 2);
    }
}
