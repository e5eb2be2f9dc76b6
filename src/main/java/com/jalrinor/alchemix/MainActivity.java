/*
 * Runs the libGDX game inside an Android activity and manages Yandex interstitial and rewarded ads
 * alongside app-wide services. onCreate resets shared singletons, reads the stored ANR flag,
 * prepares the window and attaches the game view. When initServices runs, it registers services in
 * ServiceLocator and queues a delayed ad SDK start that onRunningFrame advances frame by frame.
 * After the SDK initializes, the loader classes in this package fill interstitialAd and
 * rewardedAd. The show methods consume those ads, clear them on dismissal or failure and request
 * replacements. onDestroy releases ads, singletons and assets in a fixed order.
 */
package com.jalrinor.alchemix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AsynchronousAndroidAudio;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.ArrayList;
import java.util.Locale;

import app.assets.AtlasCache;
import app.assets.Fonts;
import app.assets.GameAssets;
import app.assets.GameStrings;
import app.assets.LevelPacks;
import app.assets.Particles;
import app.assets.Shaders;
import app.assets.Sounds;
import context.LevelContext;
import app.core.GameState;
import app.core.Prefs;
import app.effects.EffectManager;
import app.game.GameApp;
import app.scene.SceneManager;
import app.shop.RunState;
import app.textures.TextureSheets;
import game.progress.PlayerProgress;
import app.gameservices.AnalyticsLogger;
import app.gameservices.ConsentManager;
import app.gameservices.FirebaseSyncManager;
import app.gameservices.AchievementUpdater;
import app.gameservices.LifecycleCallbacks;
import app.gameservices.PlayServicesManager;
import app.gameservices.ServiceLocator;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import scheduling.AdController;
import scheduling.NoAdsRewards;
import scheduling.TimedInitializer;
import texturecache.TextureCutCache;

/**
 * Hosts the libGDX game view and drives interstitial and rewarded ads. Every ad path first checks
 * the ANR restriction, and most also refuse while GameState.adsOff is true.
 */
public class MainActivity extends AndroidApplication implements LifecycleCallbacks {
    /**
     * Created by AdLoaderTask after SDK initialization; it is null before that and after
     * releaseAds, and loadInterstitial skips the request while it is null.
     */
    InterstitialAdLoader interstitialLoader;
    /**
     * Same lifecycle as interstitialLoader, used by loadRewarded.
     */
    RewardedAdLoader rewardedLoader;
    /**
     * Set by RewardedLoadListener on a successful load and cleared on dismissal or show failure;
     * null means nothing is ready, and isRewardedReady then requests a load.
     */
    RewardedAd rewardedAd;
    /**
     * Created in setupWindow and filled in createGameView, so setupWindow has to run first.
     */
    private RelativeLayout rootLayout;
    /**
     * Queue of TimedInitializer objects that onRunningFrame runs one at a time; it stays null
     * until initAdQueue, and onRunningFrame skips it while null.
     */
    private ArrayList pendingTasks;
    private GameApp gameScreen;
    /**
     * The PlayServicesManager that is also registered as the store; onActivityResult forwards
     * sign-in results to it.
     */
    private PlayServicesManager resultHandler;
    /**
     * Set by InterstitialLoadListener on a successful load and cleared on dismissal or show
     * failure.
     */
    InterstitialAd interstitialAd;
    /**
     * True when an ANR was recorded within the last day or during this session; every ad method
     * checks it through isAdsRestricted.
     */
    private boolean adsRestricted = false;
    private boolean pausedFlag = false;
    private boolean initFlag = false;
    private long startTime = System.currentTimeMillis();
    boolean interstitialLoaded = false;
    /**
     * Time in ms of the last interstitial request that passed the cooldown; it starts at 0, so the
     * first request always passes.
     */
    private long lastInterstitialRequest = 0;
    boolean rewardedLoaded = false;
    /**
     * Same role as lastInterstitialRequest, for rewarded requests.
     */
    private long lastRewardedRequest = 0;
    private boolean interstitialShowing = false;
    private boolean rewardedShowing = false;
    private boolean consentPending = false;
    private long lastAdTime = 0;
    private boolean retryPending = false;
    private long lastRetryTime = 0;
    private boolean showInterstitialFlag = false;
    private boolean showRewardedFlag = false;
    /**
     * hasLastConsent and lastConsent cache the value last passed to MobileAds.setUserConsent;
     * while hasLastConsent is false, the next update always goes through.
     */
    private boolean hasLastConsent = false;
    private boolean lastConsent = false;
    /**
     * Started in checkAnrRestriction and interrupted in onDestroy.
     */
    private ANRWatchDog anrChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static singletons outlive an activity instance within the same process, so they are
        // cleared before the new game is built.
        resetSingletons();
        // Runs before any ad code so adsRestricted is already settled; it also starts the watchdog
        // thread.
        checkAnrRestriction();
        // Android requires requestWindowFeature before content is set, so setupWindow has to come
        // before createGameView's setContentView.
        setupWindow();
        createGameView();
    }
    @Override
    protected void onDestroy() {
        // All steps share one try, so a failure at any step skips every later step, asset disposal
        // included; super.onDestroy still runs.
        try {
            anrChecker.interrupt();
            Prefs.releasePrefs();
            Sounds.pauseMusic();
            if (gameScreen != null) {
                gameScreen.disposeScenes();
            }
            // releaseAds reaches the store through ServiceLocator, so it must run before
            // resetSingletons resets the locator.
            releaseAds();
            resetSingletons();
            disposeAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        try {
            // Music is paused both here and in onStop; the catch lets the super call run even if
            // pausing throws.
            Sounds.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        System.out.println("ON RESUME");
        // The super call runs before music resumes.
        super.onResume();
        try {
            Sounds.resumeMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        try {
            Sounds.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
    /**
     * Returns the framework content root, or null if the lookup throws.
     */
    public View getContentView() {
        try {
            return findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Each listener is detached before its loader or ad is dropped, so later SDK callbacks stop
     * reaching this activity. The store is disposed in its own try, so a failure while releasing
     * ads does not skip it.
     */
    private void releaseAds() {
        try {
            if (rewardedLoader != null) {
                rewardedLoader.setAdLoadListener(null);
                rewardedLoader = null;
            }
            if (rewardedAd != null) {
                rewardedAd.setAdEventListener(null);
                rewardedAd = null;
            }
            if (interstitialLoader != null) {
                interstitialLoader.setAdLoadListener(null);
                interstitialLoader = null;
            }
            if (interstitialAd != null) {
                interstitialAd.setAdEventListener(null);
                interstitialAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ServiceLocator.getInstance().getStore().dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * One shared try: if one dispose call throws, the ones after it do not run.
     */
    private void disposeAssets() {
        try {
            GameAssets.dispose();
            Sounds.disposeSounds();
            AtlasCache.disposeAll();
            LevelPacks.disposePacks();
            Particles.disposeEffects();
            TextureSheets.disposeTextures();
            TextureCutCache.disposeAll();
            Shaders.disposeShaders();
            Fonts.disposeFonts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * One shared try: a failure in one reset skips the resets after it.
     */
    private void resetSingletons() {
        try {
            ServiceLocator.resetInstance();
            PlayerProgress.releaseInstance();
            RunState.reset();
            LevelContext.reset();
            EffectManager.resetInstance();
            SceneManager.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFrameEnd() {
    }
    // Runs the first queued initializer and drops it once it has finished.
    @Override
    public void onRunningFrame() {
        if (pendingTasks != null) {
            if (pendingTasks.size() > 0) {
                // isRunning keeps start from being called again on later frames while the task is
                // still in progress.
                if (!((TimedInitializer) pendingTasks.get(0)).isRunning()) {
                    ((TimedInitializer) pendingTasks.get(0)).start();
                }
                // A finished task is removed, and the next frame starts the following one.
                // Example: with tasks A and B, A starts on frame 1; if checkStatus first returns
                // true on frame 5, A is removed then and B starts on frame 6.
                if (((TimedInitializer) pendingTasks.get(0)).checkStatus()) {
                    pendingTasks.remove(0);
                }
            }
        }
    }
    /**
     * Returns true only when showInterstitialFlag is set; when it returns false,
     * tryShowInterstitialInGame resumes the game.
     */
    private boolean tryShowPendingAd() {
        if (isAdsRestricted()) {
            return false;
        }
        if (showInterstitialFlag) {
            onNoInterstitialPending();
            return true;
        }
        onInterstitialFallback();
        return false;
    }
    /**
     * Picks between the two rewarded handlers by showRewardedFlag; it has no return value, so
     * callers cannot tell whether anything was shown.
     */
    private void showPendingAd() {
        if (isAdsRestricted()) {
            return;
        }
        if (showRewardedFlag) {
            onNoRewardedPending();
        } else {
            onRewardedFallback();
        }
    }
    private void onInterstitialFallback() {
    }
    private void onNoInterstitialPending() {
        if (isAdsRestricted()) {
        }
    }
    private void onRewardedFallback() {
    }
    private void onNoRewardedPending() {
        if (isAdsRestricted()) {
        }
    }
    /**
     * Reports whether a rewarded ad is held and, when none is, requests one with cooldown.
     * Example: polling at t, t+4000 ms and t+12000 ms sends requests at t and at t+12000 only.
     */
    private boolean isRewardedReady() {
        if (isAdsRestricted()) {
            return false;
        }
        try {
            if (rewardedAd == null) {
                loadRewarded(true);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void initServices() {
        try {
            // The order matters: refreshSession connects the store that registerServices sets up.
            // One failure skips the remaining steps.
            registerServices();
            // initAdQueue gives AdController this activity and queues the ad SDK start, which runs
            // on later frames.
            initAdQueue();
            refreshSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 1735 is handled here; its data goes to resultHandler's sign-in
            // handling, and other codes are passed to super only.
            case 1735:
                try {
                    if (resultHandler != null) {
                        resultHandler.handleSignInResult(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // While the game exists, back pauses the game instead of leaving the activity; the default
        // back action runs only when there is no game or pausing throws.
        try {
            if (gameScreen != null) {
                gameScreen.onPause();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }
    private void initMobileAds() {
        if (isAdsRestricted()) {
            return;
        }
        // This activity is passed both as the activity and as the context that AdLoaderTask gives
        // to the loaders.
        com.yandex.mobile.ads.common.MobileAds.initialize(this, new AdInitListener(this, this));
    }
    /**
     * Returns false while adsOff is true. Otherwise it returns true when a rewarded ad is
     * loaded or showRewardedFlag is set. The readiness check may start a load.
     */
    public boolean canShowAd() {
        if (isAdsRestricted()) {
            return false;
        }
        if (GameState.adsOff) {
            return false;
        }
        boolean ready = false;
        // isRewardedReady is evaluated first, so a load may be requested even when
        // showRewardedFlag alone would make the result true.
        if (isRewardedReady() || showRewardedFlag) {
            ready = true;
        }
        return ready;
    }
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootLayout = new RelativeLayout(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing FORCE_NOT_FULLSCREEN keeps that flag from overriding the FULLSCREEN flag set
        // just before.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
    /**
     * Expects the store that registerServices sets in ServiceLocator.
     */
    public void refreshSession() {
        ServiceLocator.getInstance().getStore().initPurchases();
    }
    private void createGameView() {
        gameScreen = new GameApp(this);
        // Builds the libGDX surface with the immersive mode and wakelock settings from
        // createConfiguration; rootLayout then becomes the content view.
        View gameView = initializeForView(gameScreen, createConfiguration());
        rootLayout.addView(gameView);
        setContentView(rootLayout);
    }
    private void updateUserConsent() {
        // Consent is pushed only on the first call or when it differs from the cached value.
        if (!hasLastConsent || ServiceLocator.getInstance().getConsent().hasConsent() != lastConsent) {
            hasLastConsent = true;
            // The cache is updated before the SDK call, so if that call throws it is not retried
            // until consent changes.
            lastConsent = ServiceLocator.getInstance().getConsent().hasConsent();
            try {
                com.yandex.mobile.ads.common.MobileAds.setUserConsent(ServiceLocator.getInstance().getConsent().hasConsent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    final void loadInterstitial(boolean cooldown) {
        if (isAdsRestricted()) {
            return;
        }
        // The cooldown check runs on the UI thread, so lastInterstitialRequest is read and written
        // only there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With cooldown true, a request within 10000 ms of the previous one is dropped;
                // with false it always goes out.
                if (cooldown && System.currentTimeMillis() - lastInterstitialRequest < 10000) {
                    return;
                } else {
                    updateUserConsent();
                    System.out.println("Load yandex interstitial");
                    // The timestamp is updated even while interstitialLoader is still null, so an
                    // early call can hold back the first real request by up to ten seconds.
                    lastInterstitialRequest = System.currentTimeMillis();
                    if (interstitialLoader != null) {
                        AdRequestConfiguration adConfiguration = new AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build();
                        interstitialLoader.loadAd(adConfiguration);
                    }
                }
            }
        });
    }
    final void loadRewarded(boolean cooldown) {
        if (isAdsRestricted()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike loadInterstitial, consent is refreshed before the cooldown check, so it
                // updates even when the request is dropped.
                updateUserConsent();
                if (!cooldown || System.currentTimeMillis() - lastRewardedRequest >= 10000) {
                    lastRewardedRequest = System.currentTimeMillis();
                    if (rewardedLoader != null) {
                        AdRequestConfiguration adConfiguration = new AdRequestConfiguration.Builder("YOUR_REWARDED_AD_UNIT_ID").build();
                        rewardedLoader.loadAd(adConfiguration);
                    }
                }
            }
        });
    }
    /**
     * Reads adsRestricted only; GameState.adsOff is checked separately by the callers that need
     * it.
     */
    private boolean isAdsRestricted() {
        if (adsRestricted) {
            return true;
        }
        return false;
    }
    private void showRewardedAd() {
        if (isAdsRestricted()) {
            return;
        }
        try {
            if (rewardedAd != null) {
                // The listener is attached before show so that every display callback reaches it.
                rewardedAd.setAdEventListener(new RewardedAdEventListener() {
                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        // Failure and dismissal both clear the ad and request a new one with
                        // cooldown, so a used ad is not shown again.
                        if (rewardedAd != null) {
                            rewardedAd.setAdEventListener(null);
                        }
                        rewardedAd = null;
                        loadRewarded(true);
                    }

                    @Override
                    public void onAdDismissed() {
                        if (rewardedAd != null) {
                            rewardedAd.setAdEventListener(null);
                        }
                        rewardedAd = null;
                        loadRewarded(true);
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {

                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        try {
                            // Posting runs grantReward on the libGDX render thread instead of
                            // inside the SDK callback.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    AdController.grantReward();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (rewardedAd != null) {
                rewardedAd.show(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same effect as refreshSession: it asks the registered store to initialize purchases again.
     */
    public void resetSession() {
        refreshSession();
    }
    @Override
    public void onLoadingDone() {
    }
    // Ads stay disabled for a day after an ANR has been detected.
    private void checkAnrRestriction() {
        if (getPreferences(Context.MODE_PRIVATE).getBoolean("ANR_DETECTED", false)) {
            // 86400000 ms is 24 hours: an ANR stored at time T restricts launches before T +
            // 86400000. The flag is never cleared, so after that only the stored time decides, and
            // a missing time reads as 0, which is always outside the window.
            if (System.currentTimeMillis() - getPreferences(Context.MODE_PRIVATE).getLong("ANR_DETECTED_TIME", 0) < 86400000) {
                System.out.println("Ads restricted");
                adsRestricted = true;
            } else {
                System.out.println("Ads not restricted due timeout");
            }
        }
        // The watchdog reports when the main thread stays unresponsive for 10000 ms.
        anrChecker = new ANRWatchDog(10000);
        anrChecker.setANRListener(new ANRWatchDog.ANRListener() {
            @Override
            public void onAppNotResponding(final ANRError source) {
                System.out.println("Restrict ads");
                try {
                    // The field restricts ads for the rest of this session, and the stored flag
                    // and time carry the restriction into launches within the next day; commit
                    // writes them synchronously.
                    adsRestricted = true;
                    SharedPreferences.Editor edit = getPreferences(Context.MODE_PRIVATE).edit();
                    edit.putBoolean("ANR_DETECTED", true);
                    edit.putLong("ANR_DETECTED_TIME", System.currentTimeMillis());
                    edit.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    private void registerServices() {
        // adsOff decides which rewards handler is registered.
        if (GameState.adsOff) {
            ServiceLocator.getInstance().setRewards(new NoAdsRewards());
        } else {
            ServiceLocator.getInstance().setRewards(new AdController());
        }
        ServiceLocator.getInstance().setConsent(new ConsentManager(this));
        resultHandler = new PlayServicesManager(this);
        // The same PlayServicesManager serves as the store and as the sign-in result handler in
        // onActivityResult.
        ServiceLocator.getInstance().setStore(resultHandler);
        ServiceLocator.getInstance().setProgressTracker(new AchievementUpdater());
    }
    // Selects string set 1 for these device languages, otherwise set 0.
    private void detectLanguageFlag() {
        try {
            Locale defaultLocale = getDeviceLocale(this);
            String language = defaultLocale.getLanguage();
            boolean isRu = false;
            String[] ruLanguages = new String[]{"ru", "tk", "uk", "ky", "kk", "be"};
            for (int i = 0; i < ruLanguages.length; i++) {
                // Each code goes through Locale so it is compared in the same normalized form that
                // getLanguage returns.
                if (language.equals((new Locale(ruLanguages[i]).getLanguage()))) {
                    isRu = true;
                }
            }
            if (isRu) {
                GameStrings.currentIndex = 1;
            } else {
                GameStrings.currentIndex = 0;
            }
        } catch (Exception e) {
            // Any exception falls back to set 0.
            GameStrings.currentIndex = 0;
        }
    }
    @Override
    public void onGameStart() {
        // Gdx.app is in use here, so the named libGDX preferences file is bound to Prefs before
        // the language is chosen.
        Prefs.setPrefs(Gdx.app.getPreferences("alchemix_match3"));
        detectLanguageFlag();
    }
    private AndroidApplicationConfiguration createConfiguration() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        config.useWakelock = true;
        return config;
    }
    @Override
    public void onProgressLoaded() {
        // Registers analytics and remote data only after progress has loaded, later than the
        // services set in registerServices.
        ServiceLocator.getInstance().setEventLogger(new AnalyticsLogger(this));
        ServiceLocator.getInstance().setRemoteData(new FirebaseSyncManager());
    }
    /**
     * Posts SDK initialization to the UI thread, so callers can run on any thread, including the
     * queued TimedInitializer.
     */
    public void initMobileAdsSafely() {
        if (isAdsRestricted()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initMobileAds();
            }
        });
    }
    public void tryShowInterstitialOnUi() {
        if (isAdsRestricted()) {
            return;
        }
        if (GameState.adsOff) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions are caught inside the posted task, because the outer method has
                    // already returned by the time it runs.
                    tryShowInterstitialInGame();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initAdQueue() {
        AdController.setActivity(this);
        // The list is created even when ads are restricted. onRunningFrame then finds it empty
        // rather than null, and AdController gets the activity in both cases.
        pendingTasks = new ArrayList();
        if (isAdsRestricted()) {
            return;
        }
        pendingTasks.add(new TimedInitializer(1000, "Mobile Ads") {
            @Override
            protected void onInitialize() {
                initMobileAdsSafely();
            }
        });
    }
    /**
     * Tries a loaded interstitial, then the pending path; if neither reports success,
     * gameScreen.onResume lets play continue without an ad.
     */
    private void tryShowInterstitialInGame() {
        if (isAdsRestricted()) {
            return;
        }
        if (GameState.adsOff) {
            return;
        }
        try {
            boolean shown = showInterstitial();
            if (!shown) {
                shown = tryShowPendingAd();
            }
            if (!shown) {
                if (gameScreen != null) {
                    gameScreen.onResume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void tryShowRewardedOnUi() {
        if (isAdsRestricted()) {
            return;
        }
        if (GameState.adsOff) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tryShowRewardedAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void tryShowRewardedAd() {
        if (isAdsRestricted()) {
            return;
        }
        if (GameState.adsOff) {
            return;
        }
        // When no ad is held, isRewardedReady has already requested one before showPendingAd
        // handles the miss.
        if (isRewardedReady()) {
            showRewardedAd();
        } else {
            showPendingAd();
        }
    }
    public void updateUserConsentOnUi() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateUserConsent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Prints when the task is posted, before the consent update has run.
            System.out.println("Reload ads");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true once show has been called, which does not confirm display; a later
     * onAdFailedToShow clears the ad and reloads. With no ad held, it requests one and returns
     * false.
     */
    private boolean showInterstitial() {
        if (isAdsRestricted()) {
            return false;
        }
        try {
            if (interstitialAd != null) {
                interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        if (interstitialAd != null) {
                            interstitialAd.setAdEventListener(null);
                        }
                        interstitialAd = null;
                        loadInterstitial(true);
                    }

                    @Override
                    public void onAdDismissed() {
                        if (interstitialAd != null) {
                            interstitialAd.setAdEventListener(null);
                        }
                        interstitialAd = null;
                        loadInterstitial(true);
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdImpression(ImpressionData impressionData) {

                    }
                });
                System.out.println("Show yandex interstitial");
                interstitialAd.show(this);
            } else {
                loadInterstitial(true);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    @Override
    public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config) {
        // Replaces the default audio backend with the asynchronous variant from the libGDX Android
        // backend.
        return new AsynchronousAndroidAudio(context, config);
    }
    /**
     * On API 24 and later, the first entry of the default locale list is used; older versions read
     * the configuration locale. English is returned only when the lookup throws.
     */
    private Locale getDeviceLocale(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return LocaleList.getDefault().get(0);
            } else {
                return context.getResources().getConfiguration().locale;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Locale("en");
    }
}
