/*
 * Drives the story scenes by setting SceneManager states on the phone and reading overlays. top()
 * is the first overlay, open() sets a state and runs 130 frames, and tapThrough() taps the screen
 * centre while a dialogue is on top. Progress is prepared directly on PlayerProgress and RunState
 * before a scene opens.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static phone.Phone.get;

import app.dialog2.DialogScene;
import app.effects.EffectManager;
import app.effects.Overlay;
import app.scene.SceneManager;
import app.screens.RateScreen;
import app.shop.RunState;
import app.items.ItemTable;
import game.progress.PlayerProgress;
import game.screen.LevelCompleteScreen;
import popups.FoundItemPopup;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import phone.Phone;
import popups.StoryPopup;
import scene.graph.Actor;

/** The cabinet and the story scenes of the packs on the phone (needs a display: xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StoryTest {
    private Phone phone;

    private Overlay top() {
        return EffectManager.getInstance().getFirstOverlay();
    }

    /** Taps the screen until the dialogue on top has ended. */
    private void tapThrough() {
        // At most 40 taps, 40 frames apart, so a dialogue that never ends fails the test instead
        // of looping forever.
        for (int i = 0; i < 40 && top() instanceof DialogScene; i++) {
            phone.tap(270, 480);
            phone.frames(40);
        }
    }

    private void tapCentre(Actor a) {
        phone.tap(a.getAbsoluteX() + a.getWidth() / 2, a.getAbsoluteY() + a.getHeight() / 2);
    }

    private void open(int state) {
        SceneManager.getInstance().setState(state);
        phone.frames(130);
    }

    @Test
    public void cabinetTellsTheNextItemThenContinueResumesPackZero() throws Exception {
        phone = new Phone();
        phone.frames(30);
        // Three stars on levels 0..5 of pack 0, set before the scene state opens.
        for (int i = 0; i < 6; i++) PlayerProgress.getInstance().upgradeLevelStars(0, i, 3);
        PlayerProgress.getInstance().setCabTreasCount(1);
        PlayerProgress.getInstance().markTutorialDone(11);
        open(200);
        assertTrue(top() instanceof DialogScene);
        tapThrough();
        phone.frames(60);
        tapCentre((Actor) get(get(SceneManager.getInstance(), "currentScene"), "continueButton"));
        phone.frames(150);
        assertEquals(0, RunState.getInstance().kind);
        // Continue resumes pack 0 at level 6, the level after the six starred ones.
        assertEquals(6, RunState.getInstance().level);
    }

    @Test
    public void mapPlaysEachOpenSceneOnceAndTheStoryPopupReplaysIt() throws Exception {
        phone = new Phone();
        phone.frames(30);
        RunState.getInstance().setKind(4);
        // Kind 4 is set first, so state 3 opens with it.
        open(3);
        // The scene's first visit plays scene 0; the Rate popup opens over it once, then the scene goes on.
        assertTrue(top() instanceof RateScreen);
        top().hide();
        phone.frames(40);
        assertTrue(top() instanceof DialogScene);
        tapThrough();
        assertTrue(EffectManager.getInstance().hasNoOverlays());
        // Opening the same state again shows no overlay, so the scene plays only on the first
        // visit.
        open(3);
        assertTrue(EffectManager.getInstance().hasNoOverlays());
        // The map's story button lists one open row; Watch plays it again.
        phone.tap(79, 101);
        phone.frames(60);
        StoryPopup story = (StoryPopup) top();
        // The popup's private cells list holds one entry per open row; that entry is tapped to
        // replay.
        List<?> open = (List<?>) get(story, "cells");
        assertEquals(1, open.size());
        tapCentre((Actor) open.get(0));
        phone.frames(40);
        assertTrue(top() instanceof DialogScene);
    }

    @Test
    public void aWonPackZeroLevelGivesTheLostItemWhoseTakeClosesIt() throws Exception {
        phone = new Phone();
        phone.frames(120);
        // Enters the level ItemTable gives for item 0, then waits for the board as BoardPlayTest
        // does.
        RunState.getInstance().tryRestore(0, ItemTable.itemLevel(0));
        for (int i = 0; i < 300 && !(get(SceneManager.getInstance(), "currentScene") instanceof GameBoard); i++) phone.frames(1);
        GameBoard board = (GameBoard) get(SceneManager.getInstance(), "currentScene");
        phone.tap(270, 480);
        for (int i = 0; i < 600 && (board.hasPendingEvent() || !EffectManager.getInstance().hasNoOverlays()); i++) phone.frames(1);
        board.score = board.getGoalValue(3);
        phone.playMove(board);
        for (int i = 0; i < 3000 && !(top() instanceof FoundItemPopup); i++) {
            // Every overlay other than the level-complete screen is hidden until the found-item
            // popup is on top, within 3000 rounds of 10 frames.
            if (top() != null && !(top() instanceof LevelCompleteScreen)) top().hide();
            phone.frames(10);
        }
        assertEquals(1, PlayerProgress.getInstance().getCabTreasCount());
        phone.frames(60);
        FoundItemPopup item = (FoundItemPopup) top();
        tapCentre((Actor) get(item, "textImage"));
        phone.frames(60);
        // Tapping the popup's text image closes it.
        assertTrue(top() != item);
    }

}
