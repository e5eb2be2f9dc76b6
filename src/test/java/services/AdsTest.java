/*
 * Plays the game on a Robolectric phone and reads static fields of the ad, analytics and consent
 * classes, such as InterstitialAd.shown and MobileAds.userConsent, to see what the game did. Each
 * test starts a fresh game through Game. It then taps the reward or offer buttons the game shows.
 * Finally it checks gold, lives, turns, wheel state or ad readiness.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.scene.SceneManager;
import app.screens.OfferScreen;
import app.shop.RunState;
import app.ui.screens.VideoRewardButton;
import game.GameBoard;
import game.progress.PlayerProgress;
import game.screen.OutOfTurnsScreen;
import game.ui.bubble.Button;
import game.ui2.BoosterCard;
import phone.Phone;
import wheel.Wheel;

/** Interstitials, the rewarded videos, the ANR ad ban and consent, on the phone (needs xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AdsTest {
    private Phone phone;

    /**
     * Runs both before and after each test, so static state set by one test cannot reach the next.
     */
    @Before
    @After
    public void reset() {
        Game.reset();
    }

    private PlayerProgress progress() {
        return PlayerProgress.getInstance();
    }

    @Test
    public void anInterstitialShowsBetweenLevelsOnceTheRemoteDelayIsOver() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("ad_delay", 10)); // 600 frames, not 3600
        phone = Game.start();
        RunState.getInstance().tryRestore(0, 10);
        phone.frames(60);
        // The first level opens before the delay ends, so no interstitial may show yet.
        assertEquals(0, InterstitialAd.shown);
        phone.frames(600);
        RunState.getInstance().tryRestore(0, 11);
        phone.frames(60);
        // After 600 more frames the delay is over, and the next level shows exactly one.
        assertEquals(1, InterstitialAd.shown);
    }

    @Test
    public void theGoldVideoGivesOneHundredGold() throws Exception {
        phone = Game.start();
        int gold = progress().getGold();
        EffectManager.getInstance().addOverlay(new BoosterCard(0)); // the booster card (its opener is still missing)
        phone.frames(30);
        // Taps the first VideoRewardButton found in the top overlay's actor tree; the predicate
        // accepts any.
        Game.tap(phone, Game.find(Game.top(), VideoRewardButton.class, p -> true));
        phone.frames(10);
        assertEquals(gold + 100, progress().getGold());
    }

    @Test
    public void theWheelVideoSpinsTheWheel() throws Exception {
        phone = Game.start();
        SceneManager.getInstance().setState(6); // the menu's wheel button
        phone.frames(60);
        Object title = Game.get(SceneManager.getInstance(), "currentScene");
        Game.tap(phone, Game.get(title, "extraButton"));
        assertTrue(((Wheel) Game.get(title, "wheel")).isSpinning());
        // The wheel must already spin and no reward may be left pending, so the video's reward was
        // given at once.
        assertFalse(ServiceLocator.getInstance().getRewards().isRewardPending());
    }

    @Test
    public void theTurnsVideoGivesFourMoreTurns() throws Exception {
        phone = Game.start();
        GameBoard board = Game.level(phone, 10);
        // With one turn left, the move below ends the turns. The video must then bring the count
        // to 4 and keep the board from game over.
        Game.turns(board).setValue(1);
        ((int[]) Game.get(board, "goals"))[1] = Integer.MAX_VALUE; // no cascade may win the level
        Game.move(phone, board);
        // Steps one frame at a time, up to 1000, until OutOfTurnsScreen is the top overlay.
        for (int i = 0; i < 1000 && !(Game.top() instanceof OutOfTurnsScreen); i++) phone.frames(1);
        Game.tap(phone, Game.get(Game.top(), "videoButton"));
        phone.frames(30);
        assertEquals(4, Game.turns(board).getValue());
        assertFalse(board.isGameOver());
        // Both the failure event and the video event must have been sent.
        assertTrue(FirebaseAnalytics.getInstance(null).eventNames.containsAll(java.util.List.of("level_failed", "reward_video")));
    }

    /** Out of lives, the next level offers a life for a video. */
    private OfferScreen noLives() throws Exception {
        phone = Game.start();
        Game.set(progress(), "infiniteExpireTime", 0L); // the new player's free days are over
        phone.frames(1);
        // Each pass spends a point until neither lives nor endless lives remain.
        while (progress().hasEnergyOrInfinite()) {
            progress().holdEnergy();
            progress().consumeHeldEnergy();
        }
        RunState.getInstance().tryRestore(0, 10);
        phone.frames(30);
        // With no lives, opening level 10 must put an OfferScreen on top; otherwise the cast
        // fails.
        OfferScreen offer = (OfferScreen) Game.top();
        Button ad = null;
        for (Object child : (java.util.List<?>) Game.get(offer, "children")) {
            if (child instanceof Button) ad = (Button) child; // the video button comes last
        }
        Game.tap(phone, ad);
        phone.frames(10);
        return offer;
    }

    @Test
    public void theLifeVideoGivesOneLife() throws Exception {
        OfferScreen offer = noLives();
        assertEquals(1, progress().getEnergy());
        // The offer closes after granting the life: it is either finished or no longer on top.
        assertTrue(offer.isFinished() || Game.top() != offer);
    }

    @Test
    public void aVideoClosedBeforeItsEndGrantsNothing() throws Exception {
        // closedEarly ends the video before its reward, so energy stays 0 and the offer stays on
        // top.
        RewardedAd.closedEarly = true;
        OfferScreen offer = noLives();
        assertEquals(0, progress().getEnergy());
        assertSame(offer, Game.top());
    }

    @Test
    public void anAnrStopsTheAdsForADay() throws Exception {
        phone = Game.start();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Picks the watchdog thread whose listener belongs to this phone's activity, found
            // through the listener's this$0 outer-instance field. Watchdogs of earlier phones may
            // still run in the process.
            if (t instanceof ANRWatchDog && Game.get(Game.get(t, "_anrListener"), "this$0") == phone.activity) {
                // NewMainOnly is not public, so reflection builds an ANRError for a 10000 ms hang.
                Method error = ANRError.class.getDeclaredMethod("NewMainOnly", long.class);
                error.setAccessible(true);
                ((ANRWatchDog.ANRListener) Game.get(t, "_anrListener")).onAppNotResponding((ANRError) error.invoke(null, 10000L));
            }
        }
        // The ban is read at start, so a new start is needed to see ads unavailable.
        phone = Game.start(); // the next start of the game
        assertFalse(ServiceLocator.getInstance().getRewards().isAdReady());
        SharedPreferences prefs = phone.activity.getPreferences(Context.MODE_PRIVATE);
        // Moves the stored ANR time 25 hours back, past one day, so the next start lifts the ban.
        prefs.edit().putLong("ANR_DETECTED_TIME", System.currentTimeMillis() - 25 * 3600_000L).commit();
        phone = Game.start(); // a day later
        assertTrue(ServiceLocator.getInstance().getRewards().isAdReady());
    }

    @Test
    public void consentChosenInTheFormIsPushedToTheAdsSdk() throws Exception {
        ConsentInformation.getInstance(null).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        ConsentInformation.getInstance(null).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        phone = Game.start();
        // In the EEA with non-personalized consent, the game passes false to MobileAds on start.
        assertEquals(false, MobileAds.userConsent);
        // The form will answer personalized, so asking for consent again must push true.
        ConsentForm.choice = ConsentStatus.PERSONALIZED;
        ServiceLocator.getInstance().getConsent().requestConsent(); // the pause screen's privacy button
        phone.frames(2);
        assertEquals(true, MobileAds.userConsent);
    }
}
