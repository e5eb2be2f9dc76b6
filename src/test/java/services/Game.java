package services;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import app.effects.EffectManager;
import app.effects.Overlay;
import app.resource.ResourcePool;
import app.resource.ResourcePoolRegistry;
import app.scene.SceneManager;
import app.shop.RunState;
import game.GameBoard;
import game.ui.bubble.Button;
import phone.Phone;
import scene.graph.Actor;
import scheduling.AdController;

/** The game started on the phone for the service tests, with the stand-ins back in their first state. */
final class Game {
    /** Puts the stand-ins' shared state back (call before a start and after a test). */
    static void reset() {
        RewardedAd.closedEarly = false;
        InterstitialAd.shown = 0;
        MobileAds.userConsent = null;
        AdController.loaded = false;
        PurchaseManagerGoogleBilling.setPaid(false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        FirebaseDatabase.getInstance().getReference("users").setValue(null);
        FirebaseDatabase.getInstance().getReference("levels").setValue(null);
        FirebaseAnalytics.getInstance(null).eventNames.clear();
        ConsentInformation.getInstance(null).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
        ConsentInformation.getInstance(null).setConsentStatus(ConsentStatus.UNKNOWN);
        ConsentForm.choice = ConsentStatus.NON_PERSONALIZED;
        GoogleSignIn.getClient(null, null).signOut();
        for (String kept : new String[] {"steps", "unlocked"}) {
            try {
                Field f = AchievementsClient.class.getDeclaredField(kept);
                f.setAccessible(true);
                ((java.util.Collection<?>) (f.get(null) instanceof java.util.Map ? ((java.util.Map<?, ?>) f.get(null)).keySet() : f.get(null))).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A new phone with the game past its start-up tasks, on its first scene. */
    static Phone start() throws Exception {
        Phone phone = new Phone();
        Object game = get(phone.activity, "gameScreen");
        for (int i = 0; i < 600 && (Integer) get(game, "state") != 8; i++) phone.frames(1);
        phone.frames(30);
        return phone;
    }

    /** Opens a level of the first pack the way a level card does and waits until it takes moves. */
    static GameBoard level(Phone phone, int level) throws Exception {
        RunState.getInstance().tryRestore(0, level);
        for (int i = 0; i < 300 && !(get(SceneManager.getInstance(), "currentScene") instanceof GameBoard); i++) phone.frames(1);
        GameBoard board = (GameBoard) get(SceneManager.getInstance(), "currentScene");
        phone.tap(270, 480); // the start screen closes on a touch
        for (int i = 0; i < 600 && (pending(board) || !EffectManager.getInstance().hasNoOverlays()); i++) phone.frames(1);
        return board;
    }

    private static boolean pending(GameBoard board) throws Exception {
        Method m = GameBoard.class.getDeclaredMethod("hasPendingEvent");
        m.setAccessible(true);
        return (Boolean) m.invoke(board);
    }

    static ResourcePool turns(GameBoard board) throws Exception {
        return ((ResourcePoolRegistry) get(board, "tracker")).findPoolByType(1);
    }

    /** Taps the two gems of a move the board finds, then lets the board settle. */
    static void move(Phone phone, GameBoard board) throws Exception {
        phone.playMove(board);
        phone.frames(150);
    }

    static Object get(Object o, String name) throws Exception {
        return Phone.get(o, name);
    }

    static void set(Object o, String name, Object value) throws Exception {
        Phone.field(o, name).set(o, value);
    }

    /** The first actor under root (root included) of the given class that passes the test. */
    static <T> T find(Object root, Class<T> type, Predicate<T> test) throws Exception {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        for (Object child : (List<?>) get(root, "children")) {
            T found = find(child, type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** The overlay on top, or null. */
    static Overlay top() {
        return EffectManager.getInstance().getFirstOverlay();
    }

    static void tap(Phone phone, Actor b) {
        phone.tap(b.getAbsoluteX() + b.getWidth() / 2, b.getAbsoluteY() + b.getHeight() / 2);
    }

    static void tap(Phone phone, Object bubble) {
        tap(phone, (Button) bubble);
    }
}
