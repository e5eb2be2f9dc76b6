package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.FeatureFlags;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import app.scene.SceneManager;
import app.screens.PauseScreen;
import app.screens.StoreScreen;
import game.progress.PlayerProgress;
import game.screen.LevelCard;
import game.ui2.ItemListPopup;
import phone.Phone;

/** The screens outside a level, played on the phone (540x960) from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ScreensTest {
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
        phone.frames(120);
    }

    private void go(int scene) {
        SceneManager.getInstance().setState(scene);
        phone.frames(60);
    }

    private Object top() {
        return EffectManager.getInstance().getFirstOverlay();
    }

    @Test
    public void playOnAFirstRunOpensTheStory() {
        phone.tap(270, 622);
        phone.frames(60);
        assertEquals(200, phone.scene());
    }

    @Test
    public void lockedPackSaysWhatOpensItAndAnOpenOneGoesToItsMap() {
        go(4);
        phone.tap(490, 480);
        phone.tap(270, 670);
        assertTrue(top() instanceof MessagePopup);
        EffectManager.getInstance().clearAll();
        phone.tap(50, 480);
        phone.tap(270, 670);
        phone.frames(60);
        assertEquals(3, phone.scene());
    }

    @Test
    public void levelMapOpensCardsAndRefusesLockedLevels() {
        FeatureFlags.isEnabled(12, true);
        go(3);
        // The rate prompt, once per process.
        EffectManager.getInstance().clearAll();
        phone.tap(208, 245);
        assertTrue(top() instanceof MessagePopup);
        EffectManager.getInstance().clearAll();
        phone.tap(85, 245);
        assertTrue(top() instanceof LevelCard);
    }

    @Test
    public void dailySpinAddsTheGoldWon() {
        go(6);
        int gold = PlayerProgress.getInstance().getGold();
        phone.tap(270, 768);
        phone.frames(900);
        assertTrue(top() instanceof ItemListPopup);
        assertTrue(PlayerProgress.getInstance().getGold() > gold);
    }

    @Test
    public void timeoutScreenGoesToTheMap() {
        go(5);
        phone.frames(150);
        assertEquals(3, phone.scene());
    }

    @Test
    public void topBarOpensTheStore() {
        FeatureFlags.isEnabled(12, true);
        go(3);
        EffectManager.getInstance().clearAll();
        phone.tap(323, 100);
        assertTrue(top() instanceof StoreScreen);
    }

    @Test
    public void backOpensAndClosesTheSettings() {
        phone.back();
        assertTrue(top() instanceof PauseScreen);
        phone.back();
        phone.frames(5);
        assertTrue(EffectManager.getInstance().hasNoOverlays());
    }
}
