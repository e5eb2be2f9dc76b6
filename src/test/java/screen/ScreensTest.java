/*
 * Drives the real game on a Robolectric phone with taps at 540x960 pixel points, back presses and
 * frame steps, then checks the scene number, the top overlay or the PlayerProgress singleton. Each
 * test starts from a fresh progress object and a new phone. go switches scenes directly rather
 * than tapping through the menus. Overlays that open on arrival are cleared with clearAll before a
 * tap, so the tap reaches the screen beneath.
 */
package screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.FeatureFlags;
import app.core.Prefs;
import app.gameservices.ServiceLocator;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import app.scene.SceneManager;
import app.screens.OfferScreen;
import app.screens.SettingsScreen;
import app.screens.RateScreen;
import app.screens.StoreScreen;
import app.shop.RunState;
import game.screen.SurrenderScreen;
import game.progress.PlayerProgress;
import game.screen.LevelCard;
import game.ui.CounterBadge;
import game.ui.label.Label;
import game.ui2.ItemListPopup;
import game.ui2.NotEnoughCoinsPopup;
import game.ui2.DailyRewardPopup;
import phone.Phone;
import scene.graph.Actor;

/** The screens outside a level, played on the phone (540x960) from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class ScreensTest {
    /**
     * Replaced in levelCardPlayHoldsAnEnergyPointOrOffersLives by a phone that starts
     * ReturningPlayer.
     */
    private Phone phone;

    @Before
    public void start() throws Exception {
        // PlayerProgress is a process-wide singleton, so it is released before each new phone;
        // otherwise stars, gold and energy from an earlier test would carry over.
        PlayerProgress.releaseInstance();
        phone = new Phone();
        // 120 frames let start-up finish before the first tap.
        phone.frames(120);
    }

    private void go(int scene) {
        SceneManager.getInstance().setState(scene);
        // 60 frames give the new scene time to build and show before the test taps it.
        phone.frames(60);
    }

    private Object top() {
        // Only the first overlay is returned, so a popup is seen only while nothing else stands
        // above it.
        return EffectManager.getInstance().getFirstOverlay();
    }

    @Test
    public void playOnAFirstRunOpensTheStory() {
        // With fresh progress this is a first run, and the play button must lead to scene 200.
        phone.tap(270, 622);
        phone.frames(60);
        assertEquals(200, phone.scene());
    }

    @Test
    public void lockedPackSaysWhatOpensItAndAnOpenOneGoesToItsMap() {
        go(4);
        // Taps at x 490 and then x 50 pick two packs, each followed by the same button at 270 670.
        // The first gives a MessagePopup and the second reaches scene 3.
        phone.tap(490, 480);
        phone.tap(270, 670);
        assertTrue(top() instanceof MessagePopup);
        // The popup is cleared, or it would take the next tap.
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
        // 900 frames let the wheel stop and its reward popup appear.
        phone.frames(900);
        assertTrue(top() instanceof ItemListPopup);
        assertTrue(PlayerProgress.getInstance().getGold() > gold);
    }

    @Test
    public void timeoutScreenGoesToTheMap() {
        go(5);
        // There is no tap: the scene moves on to 3 by itself within 150 frames.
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
        assertTrue(top() instanceof SettingsScreen);
        phone.back();
        phone.frames(5);
        assertTrue(EffectManager.getInstance().hasNoOverlays());
    }

    private static PlayerProgress progress() {
        return PlayerProgress.getInstance();
    }

    @Test
    public void dailyRewardOnANewDayGrantsTheStreaksBundle() {
        progress().upgradeLevelStars(0, 0, 3);
        go(1);
        assertTrue(top() instanceof DailyRewardPopup);
        int gold = progress().getGold();
        phone.frames(60);
        phone.tap(270, 672);
        phone.frames(60);
        // Day 1 of the streak: ShopCatalog.bundleRewards(1) is 50 gold.
        assertEquals(gold + 50, progress().getGold());
        // Claiming the reward uses up the new day.
        assertFalse(progress().hasNewDay());
    }

    @Test
    public void levelMapPagesThenMovesOnToTheNextPackOnceItsPackIsWon() {
        // All 121 levels of pack 0 are won with 3 stars, so the map can move past its last page.
        for (int level = 0; level < 121; level++) progress().upgradeLevelStars(0, level, 3);
        FeatureFlags.isEnabled(12, true);
        go(3);
        EffectManager.getInstance().clearAll();
        phone.tap(215, 796);
        phone.tap(323, 796);
        phone.frames(10);
        assertEquals(0, RunState.getInstance().kind);
        // The first tap at 323 leaves kind at 0. The second one moves on: kind becomes 1 and scene
        // 3 shows again.
        phone.tap(323, 796);
        phone.frames(60);
        assertEquals(3, phone.scene());
        assertEquals(1, RunState.getInstance().kind);
    }

    @Test
    public void levelCardPlayHoldsAnEnergyPointOrOffersLives() throws Exception {
        // A returning player: a first run has endless lives for a while.
        PlayerProgress.releaseInstance();
        // The phone starts the ReturningPlayer activity, whose preferences give 5 lives by default
        // and no endless ones.
        phone = new Phone("screen.ReturningPlayer");
        phone.frames(150);
        EffectManager.getInstance().clearAll();
        // LevelCard's Play.
        RunState.getInstance().tryRestore(0, 112);
        phone.frames(30);
        assertEquals(2, phone.scene());
        // Starting the level holds one energy point rather than spending it at once.
        assertTrue(progress().isEnergyHeld());

        // Each pass holds a point and then consumes it, until none is left.
        while (progress().getEnergy() > 0) {
            progress().holdEnergy();
            progress().consumeHeldEnergy();
        }
        EffectManager.getInstance().clearAll();
        RunState.getInstance().tryRestore(0, 0);
        phone.frames(30);
        assertTrue(top() instanceof OfferScreen);
        // The 250 coins refill.
        progress().addGold(250 - progress().getGold());
        phone.tap(194, 559);
        assertEquals(0, progress().getGold());
        assertTrue(progress().isEnergyFull());
    }

    @Test
    public void notOfferMarksTheRatePromptVoted() {
        EffectManager.getInstance().addOverlay(new RateScreen());
        phone.frames(30);
        phone.tap(270, 371);
        assertTrue(progress().hasVoted());
        // The vote is checked both in memory and in the saved preferences.
        assertTrue(Prefs.getPrefs().getBoolean("voted", false));
    }

    @Test
    public void theLivesCountShowsAgainWhenEndlessLivesEnd() throws Exception {
        // Expiring and updating first makes the test start without endless lives.
        Phone.field(progress(), "infiniteExpireTime").setLong(progress(), 0);
        progress().update();
        // A standalone badge on a new Actor; each act refreshes it from progress.
        CounterBadge badge = new CounterBadge(new Actor(), 0.11f, false);
        progress().startTimedInfinite(1);
        badge.act();
        Phone.field(progress(), "infiniteExpireTime").setLong(progress(), 0);
        // Endless lives last through one act, then expire again, so the next act must show the
        // count as 5.
        progress().update();
        badge.act();
        assertEquals("5", ((Label) Phone.get(badge, "label")).getText());
    }

    @Test
    public void theFreeSpinComesOnceADayAndAVideoGivesAnother() {
        go(6);
        phone.tap(270, 768);
        phone.frames(900);
        EffectManager.getInstance().clearAll();
        // The first spin used up the free one, so a second tap at the same spot adds no gold.
        assertFalse(progress().isRouletteAvailable());
        int gold = progress().getGold();
        phone.tap(270, 768);
        phone.frames(900);
        assertEquals(gold, progress().getGold());
        // The button at 270 864 spins again for a video and must raise the gold.
        phone.tap(270, 864);
        phone.frames(900);
        assertTrue(progress().getGold() > gold);
    }

    @Test
    public void playGamesButtonSignsIn() {
        go(4);
        phone.tap(473, 890);
        // Not signed in: the button starts the sign-in (on a thread of its own).
        for (int i = 0; i < 100 && !ServiceLocator.getInstance().getStore().isSigningIn(); i++) phone.frames(1);
        assertTrue(ServiceLocator.getInstance().getStore().isSigningIn());
    }

    @Test
    public void inALevelBackOpensSettingsWhoseExitAsksToSurrender() {
        RunState.getInstance().tryRestore(0, 112);
        phone.frames(150);
        // The tap closes the level's start screen.
        phone.tap(270, 480);
        assertEquals(2, phone.scene());
        phone.back();
        phone.frames(30);
        // Back opened the settings. Their exit at 270 571 must ask to surrender rather than leave.
        phone.tap(270, 571);
        assertTrue(top() instanceof SurrenderScreen);
    }

    @Test
    public void theMusicSliderIsSavedOnClose() {
        phone.back();
        phone.frames(30);
        phone.tap(212, 407);
        phone.tap(442, 304);
        // The slider value is written only on close, so both taps are needed before the stored
        // music reads 0.
        assertEquals(0f, Prefs.getPrefs().getFloat("music", 1f), 0f);
    }

    @Test
    public void anUnpaidPurchaseIsCancelledAndAShortPurseAsksForCoins() {
        ServiceLocator.getInstance().getStore().purchaseItem("alchemist_bundle");
        phone.frames(10);
        // Without payment the purchase ends in a MessagePopup.
        assertTrue(top() instanceof MessagePopup);
        EffectManager.getInstance().clearAll();
        // Asking one coin more than the purse holds fails and must show NotEnoughCoinsPopup.
        assertFalse(progress().tryPay(progress().getGold() + 1));
        phone.frames(10);
        assertTrue(top() instanceof NotEnoughCoinsPopup);
    }
}
