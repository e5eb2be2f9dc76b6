/*
 * Plays one real level through the phone harness. open() enters the level the way a level card
 * does, waits for the board and taps away the start screen, then waits until events and overlays
 * have cleared. Each test then drives moves with Phone.playMove and steps frames. Private state
 * such as the current scene, the stage and the goals is reached by reflection through Phone.get.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static phone.Phone.get;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.graphics.Mesh;

import app.effects.EffectManager;
import app.effects.Overlay;
import app.scene.SceneManager;
import app.shop.RunState;
import game.progress.PlayerProgress;
import game.screen.LevelCompleteScreen;
import game.screen.LevelFailedScreen;
import game.screen.OutOfTurnsScreen;
import game.ui.bubble.Button;
import phone.Phone;
import scene.graph.Actor;

/** Plays level 11 of the first pack on the phone (needs a display: xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class BoardPlayTest {
    /**
     * Zero-based indices, so LEVEL 10 is the eleventh level of pack 0.
     */
    private static final int KIND = 0, LEVEL = 10;
    private Phone phone;
    private GameBoard board;

    /** Opens the level from the menu the way a level card does, and waits until it takes moves. */
    private void open() throws Exception {
        phone = new Phone();
        phone.frames(120);
        RunState.getInstance().tryRestore(KIND, LEVEL);
        // Polls up to 300 single frames, because the board becomes the current scene only some
        // frames after tryRestore.
        for (int i = 0; i < 300 && !(get(SceneManager.getInstance(), "currentScene") instanceof GameBoard); i++) phone.frames(1);
        board = (GameBoard) get(SceneManager.getInstance(), "currentScene");
        phone.tap(270, 480); // the start screen closes on a touch
        // The board accepts moves only with no pending event and no overlay showing; this waits up
        // to 600 frames for both.
        for (int i = 0; i < 600 && (board.hasPendingEvent() || !EffectManager.getInstance().hasNoOverlays()); i++) phone.frames(1);
    }

    /** Taps the two gems of a move the board finds, then lets the board settle. */
    private void move() throws Exception {
        phone.playMove(board);
        phone.frames(150);
    }

    private void tap(Object button) {
        Button b = (Button) button;
        phone.tap(b.getAbsoluteX() + b.getWidth() / 2, b.getAbsoluteY() + b.getHeight() / 2);
    }

    private int turns() {
        // Turns are read from the tracker pool of type 1.
        return board.tracker.findPoolByType(1).getValue();
    }

    @Test
    public void aMoveWithAMatchScoresAndTakesOneTurn() throws Exception {
        open();
        int before = turns();
        move();
        assertEquals(before - 1, turns());
        assertTrue(board.getScore() > 0);
        phone.shot("board-move");
    }

    @Test
    public void cachingTheBoardForItsFadeInLeavesNoBatchBehind() throws Exception {
        open();
        Actor stage = (Actor) get(board, "stage");
        // If caching the stage for its fade-in left a mesh behind, the managed status string would
        // differ after the frame buffer is disposed.
        String meshes = Mesh.getManagedStatus();
        stage.cacheRender();
        stage.disposeFrameBuffer();
        assertEquals(meshes, Mesh.getManagedStatus());
    }

    @Test
    public void aWonLevelSavesItsStarsAndNextOpensTheNextLevel() throws Exception {
        open();
        // With the score already at the three-star goal, the next move ends the level as a win
        // with three stars.
        board.score = board.getGoalValue(3);
        move();
        for (int i = 0; i < 3000 && !board.isGameOver(); i++) phone.frames(1);
        phone.frames(30);
        assertEquals(3, PlayerProgress.getInstance().getLevelStars(KIND, LEVEL));
        assertTrue(!PlayerProgress.getInstance().isEnergyHeld());
        phone.shot("board-won");
        // The star meter and the found item sit over the level-complete screen.
        while (!(EffectManager.getInstance().getFirstOverlay() instanceof LevelCompleteScreen)) {
            EffectManager.getInstance().getFirstOverlay().hide();
            phone.frames(30);
        }
        // nextButton is a private field of the level-complete screen, tapped at its centre.
        tap(get(EffectManager.getInstance().getFirstOverlay(), "nextButton"));
        phone.frames(90);
        assertEquals(LEVEL + 1, RunState.getInstance().level);
        assertTrue(get(SceneManager.getInstance(), "currentScene") != board);
    }

    @Test
    public void outOfTurnsOffersAContinueThenTheLevelFails() throws Exception {
        open();
        // One turn left means the next move uses the last one.
        board.tracker.findPoolByType(1).setValue(1);
        // No cascade of the last move may reach the score the level asks for.
        ((int[]) get(board, "goals"))[1] = Integer.MAX_VALUE;
        move();
        // Waits up to 1000 frames for the first overlay, which must be the continue offer.
        for (int i = 0; i < 1000 && EffectManager.getInstance().hasNoOverlays(); i++) phone.frames(1);
        Overlay offer = EffectManager.getInstance().getFirstOverlay();
        assertTrue(offer instanceof OutOfTurnsScreen);
        phone.shot("board-out-of-turns");
        tap(get(offer, "exitButton"));
        phone.frames(30);
        assertTrue(EffectManager.getInstance().getFirstOverlay() instanceof LevelFailedScreen);
        assertEquals(1, PlayerProgress.getInstance().getFailCount(KIND, LEVEL));
    }
}
