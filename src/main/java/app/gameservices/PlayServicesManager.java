/*
 * Connects the game to Google Play Games sign-in and achievements, and to Google Play Billing
 * through gdx-pay. Sign-in starts either silently on a background thread or through a sign-in
 * intent whose result is handed to handleSignInResult. Both paths store the account and call
 * loadPlayerData, which fetches the current player, then sets up the popups view, achievements and
 * leaderboards and connects remote progress. The signingIn flag is raised while these asynchronous
 * steps run and cleared by their completion listeners. initPurchases must run before prices or
 * purchases work, and purchases are only sent once the PurchaseListener has reported a successful
 * install.
 */
package app.gameservices;

import android.content.Context;
import android.content.Intent;

import app.assets.GameStrings;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import com.jalrinor.alchemix.MainActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import game.progress.PlayerProgress;

public class PlayServicesManager implements PlayServicesApi {

    /**
     * Every Play Games call needs it; while it is null, silentSignIn, loadPlayerData and
     * initGamesView return without doing anything.
     */
    private MainActivity activity;
    private GoogleSignInClient signInClient;
    private AchievementsClient achievementsClient;
    private LeaderboardsClient leaderboardsClient;
    private Player player;
    /**
     * Cached achievement states filled by loadAchievements and read by isAchievementUnlocked; each
     * replacement, and dispose, calls release on the old buffer.
     */
    private AchievementBuffer achievementBuffer;
    private GoogleSignInAccount account;
    private PurchaseManager purchaseManager;
    private PurchaseListener purchaseObserver;
    /**
     * Stays null until a player has been loaded; isSignedIn treats null as signed out.
     */
    private String playerId = null;
    /**
     * True while a sign-in or player load is in flight; it is written from background and listener
     * threads and read through isSigningIn.
     */
    private boolean signingIn = false;
    private long lastRetryTime = 0;
    private long lastSyncTime = 0;

    public PlayServicesManager(MainActivity activity) {
        this.setActivity(activity);
    }

    @Override
    public void silentSignIn() {
        // Runs off the calling thread; the sign-in task's listener is bound to the activity, so
        // its result is handled on the activity's main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    trySilentSignIn();
                }
            }
        }).start();
    }

    private void signInAsync() {
        // Only starts the sign-in screen; this class sees the outcome only when handleSignInResult
        // is called with the returned intent.
        new Thread(() -> launchSignInIntent()).start();
    }

    private void trySilentSignIn() {
        try {
            if (activity == null) {
                return;
            }

            if (!isPlayServicesAvailable(activity)) {
                return;
            }

            GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            GoogleSignInAccount existing = GoogleSignIn.getLastSignedInAccount(activity);
            // An earlier account that already grants every games scope is reused without a network
            // sign-in; a null account fails hasPermissions and falls through to the silent
            // attempt.
            if (GoogleSignIn.hasPermissions(existing, options.getScopeArray())) {
                System.out.println("Already signed in");
                account = existing;
                loadPlayerData();
            } else {
                System.out.println("Try sign in silently");
                // Raised before the async call and lowered only in its listener, so isSigningIn
                // reports true for the whole round trip.
                signingIn = true;
                signInClient = GoogleSignIn.getClient(activity, options);
                signInClient.silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        try {
                            if (task.isSuccessful()) {
                                System.out.println("Silently signed");
                                account = task.getResult();
                                loadPlayerData();
                            } else {
                                System.out.println("Silently sign failed");
                                if (task.getException() != null) {
                                    task.getException().printStackTrace();
                                }
                            }
                            signingIn = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchSignInIntent() {
        try {
            // Set before the intent launches; handleSignInResult lowers it when the result is
            // delivered.
            signingIn = true;
            GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            signInClient = GoogleSignIn.getClient(activity, options);
            Intent intent = signInClient.getSignInIntent();
            // 1735 is the request code that tags this intent's result, distinct from the 1736 used
            // for the achievements screen.
            activity.startActivityForResult(intent, 1735);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disposePurchases() {
        if (purchaseManager != null) {
            System.out.println("Dispose in app");
            purchaseManager.dispose();
        }
    }

    private void initAchievements() {
        // Depends on cachePlayerId having run first, because isSignedIn needs playerId.
        if (!isSignedIn()) {
            return;
        }
        try {
            achievementsClient = Games.getAchievementsClient(activity, account);
            // The client must be assigned first, since loadAchievements returns early while it is
            // null.
            loadAchievements();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGamesView() {
        if (!isSignedIn()) {
            return;
        }

        if (activity == null) {
            return;
        }

        // The popup view belongs to the UI, so the games client is configured on the main thread;
        // without a content view the step is skipped.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GamesClient client = Games.getGamesClient(activity, account);
                    if (activity.getContentView() != null) {
                        client.setViewForPopups(activity.getContentView());
                        System.out.println("Set view successfully");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initLeaderboards() {
        if (!isSignedIn()) {
            return;
        }
        try {
            leaderboardsClient = Games.getLeaderboardsClient(activity, account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cachePlayerId() {
        if (player != null) {
            playerId = player.getPlayerId();
            System.out.println("ID: " + playerId);
        }
    }

    private void loadAchievements() {
        if (achievementsClient == null) {
            return;
        }
        try {
            // Passing false lets the library answer from its cache rather than forcing a server
            // refresh.
            achievementsClient.load(false).addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
                @Override
                public void onComplete(Task<AnnotatedData<AchievementBuffer>> task) {
                    try {
                        System.out.println("LOADED ACHIEVEMENTS BUFFER: " + task.isSuccessful());
                        if (task.isSuccessful()) {
                            AnnotatedData<AchievementBuffer> data = task.getResult();
                            // The old buffer is released before it is replaced; a failed load
                            // keeps the previous buffer in place.
                            if (achievementBuffer != null) {
                                achievementBuffer.release();
                            }
                            achievementBuffer = data.get();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPlayerData() {
        if (activity == null) {
            return;
        }
        try {
            System.out.println("LOAD GPS DATA");
            // Raised again here because this method is also entered from handleSignInResult, which
            // has just cleared the flag.
            signingIn = true;
            Games.getPlayersClient(activity, account).getCurrentPlayer().addOnCompleteListener(activity, new OnCompleteListener<Player>() {
                @Override
                public void onComplete(Task<Player> task) {
                    try {
                        if (task.isSuccessful()) {
                            System.out.println("GPS DATA LOADED");
                            player = task.getResult();
                            // Only a successful load sets player and triggers setup; after a
                            // failure isSignedIn keeps returning false.
                            onPlayServicesLoaded();
                        } else {
                            System.out.println("GPS DATA LOAD ERROR");
                            if (task.getException() != null) {
                                task.getException().printStackTrace();
                            }
                        }
                        signingIn = false;
                    } catch (Exception e) {
                        System.out.println("GPS DATA LOAD EXCEPTION");
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: cachePlayerId fills playerId first, and the three init steps each return
     * early unless isSignedIn, which needs that id, holds. An exception in any step skips the
     * steps after it.
     */
    private void onPlayServicesLoaded() {
        try {
            cachePlayerId();
            initGamesView();
            initAchievements();
            initLeaderboards();
            PlayerProgress.getInstance().connectRemoteData();
        } catch (Exception e) {
            System.out.println("ON PLAY SERVICES LOADED EXCEPTION");
            e.printStackTrace();
        }
    }

    @Override
    public void unlockAchievement(int id) {
        try {
            // Does nothing until initAchievements has run; the int id is a string resource holding
            // the achievement identifier.
            if (achievementsClient == null) {
                return;
            }
            achievementsClient.unlock(activity.getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSigningIn() {
        return signingIn;
    }

    @Override
    public void showAchievements() {
        try {
            if (achievementsClient != null) {
                // Only success is handled, so a failed intent request shows nothing; 1736 is the
                // request code tagging the achievements screen's result.
                achievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                    public void startAchievementsActivity(Intent result) {
                        try {
                            if (activity != null) {
                                activity.startActivityForResult(result, 1736);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Intent intent) {
                        startAchievementsActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPrice(String id) {
        try {
            // Returns null when the store is missing or not installed, or when any lookup step
            // throws, including a null price that fails on unboxing.
            if (purchaseManager != null && purchaseManager.installed()) {
                Information info = purchaseManager.getInformation(id);
                Double price = info.getPriceAsDouble();
                // Formatting uses the default locale, so only comma-decimal locales lose
                // whole-number cents: 3.0 becomes "3,00" then "3", while a dot locale keeps
                // "3.00".
                return String.format("%.2f", Double.valueOf(price.doubleValue())).replace(",00", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void dispose() {
        disposePurchases();
        // Nulling the buffer makes isAchievementUnlocked return false afterwards instead of
        // reading released data.
        if (achievementBuffer != null) {
            achievementBuffer.release();
            achievementBuffer = null;
        }
    }

    @Override
    public void restorePurchases() {
        // Restored transactions arrive later through PurchaseListener.handleRestore; without an
        // installed store the user sees the network error and the activity session is reset.
        if (purchaseManager != null && purchaseManager.installed()) {
            purchaseManager.purchaseRestore();
        } else {
            EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.networkError[GameStrings.currentIndex]));
            if (activity != null) {
                activity.resetSession();
            }
        }
    }

    @Override
    public boolean isSignedIn() {
        try {
            // All three must hold: a player loaded by loadPlayerData, its cached id, and an
            // account still stored by GoogleSignIn. Losing the stored account therefore returns
            // false even while player is still cached.
            return player != null && playerId != null && GoogleSignIn.getLastSignedInAccount(activity) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setAchievementProgress(int id, int count) {
        try {
            if (achievementsClient == null) {
                return;
            }
            achievementsClient.setSteps(activity.getString(id), count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void signIn() {
        try {
            // Hops to the UI thread, which then starts a new thread to build and launch the
            // sign-in intent.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        signInAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAchievementUnlocked(int id) {
        if (!isSignedIn()) {
            return false;
        }
        if (achievementBuffer == null) {
            return false;
        }
        try {
            // Linear scan that compares the resource string with each achievement id; the first
            // match decides. No match, no sign-in or any exception yields false.
            for (int i = 0; i < achievementBuffer.getCount(); i++) {
                Achievement achievement = achievementBuffer.get(i);

                if (achievement.getAchievementId().equals(activity.getString(id))) {
                    return achievement.getState() == Achievement.STATE_UNLOCKED;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void purchaseItem(final String id) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Purchases are sent only after PurchaseListener.handleInstall has marked the
                    // store ready; otherwise the session is reset and the network error is shown
                    // on the libGDX thread.
                    if (purchaseManager != null && purchaseObserver != null && purchaseObserver.isStoreReady()) {
                        try {
                            // The outcome comes back asynchronously through PurchaseListener, not
                            // from this call.
                            purchaseManager.purchase(id);
                        } catch (Exception e) {
                            EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.networkError[GameStrings.currentIndex]));
                            e.printStackTrace();
                        }
                    } else {
                        if (activity != null) {
                            activity.resetSession();
                        }
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.networkError[GameStrings.currentIndex]));
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void initPurchases() {
        // Disposing first keeps a repeat call from leaving an earlier billing manager installed
        // alongside the new one.
        disposePurchases();
        purchaseManager = new PurchaseManagerGoogleBilling(activity);

        PurchaseManagerConfig config = new PurchaseManagerConfig();
        // Every offer is consumable, so it can be bought repeatedly; each identifier needs a
        // matching case in PurchaseHandler.grantPurchase, or buying it grants no reward.
        config.addOffer(new Offer().setIdentifier("alchemist_bundle").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("energy_day").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("gold_one_dollar").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("gold_three_dollars").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("gold_five_dollars").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("gold_ten_dollars").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("gold_twenty_dollars").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("starter_bundle").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("energy_three_days").setType(OfferType.CONSUMABLE));
        config.addOffer(new Offer().setIdentifier("coins_bag").setType(OfferType.CONSUMABLE));

        // A fresh listener starts with storeReady false, so purchaseItem refuses until this
        // install reports success.
        purchaseObserver = new PurchaseListener();
        // The true flag has gdx-pay fetch product information during install, which getPrice later
        // reads.
        purchaseManager.install(purchaseObserver, config, true);
    }

    public boolean isPlayServicesAvailable(Context context) {
        // Any result other than SUCCESS counts as unavailable and stops silent sign-in.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    public void handleSignInResult(Intent data) {
        try {
            // Cleared first because launchSignInIntent raised it; a successful result raises it
            // again inside loadPlayerData.
            signingIn = false;
            System.out.println("SIGNED GPS EXPLICITLY");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                account = result.getSignInAccount();
                loadPlayerData();
            } else {
                // A failed or cancelled sign-in shows the login error on the libGDX render thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.loginError[GameStrings.currentIndex]));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the activity that every later call reads.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
}
