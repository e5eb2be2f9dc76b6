/*
 * Runs app startup and the game loop as a state machine that render() advances once per frame.
 * State 0 records the load start, 2 creates the batch and loads player progress, 3 and 4 load the
 * loading-screen assets, 5 and 6 queue and finish all assets, 1 moves on to 7, 7 runs the queued
 * service tasks one per frame, and 8 is the running game. Before state 8, renderStage draws the
 * loading stage; from state 8 on, renderFrame draws the SceneManager scenes. In state 8 an ad
 * cooldown, counted in frames, decides whether a scene change may call startDelay.
 */
package app.game;

import app.assets.AtlasCache;
import app.assets.Fonts;
import app.assets.GameAssets;
import app.assets.GameStrings;
import app.assets.LevelPacks;
import app.core.GameState;
import app.core.TouchState;
import app.effects.EffectManager;
import app.gameservices.LifecycleCallbacks;
import app.gameservices.ServiceLocator;
import app.scene.SceneManager;
import app.shop.RunState;
import app.textures.TextureSheets;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import app.task.Task;
import game.ui.label.Label;
import game.progress.PlayerProgress;
import java.util.ArrayList;
import app.actors.GridActor;
import context.LevelContext;
import bonus.Bonus;
import scene.LevelScene;
import scene.graph.Actor;

public class GameApp extends ApplicationAdapter {

    // when set, levels are read from customLevelData instead of the level files
    public static boolean useCustomLevel = false;
    /**
     * GameLevel.loadLevelData passes this string whole to the LevelData constructor when
     * useCustomLevel is true.
     */
    public static String customLevelData = "";

    private static void loadRemoteData() {
        ServiceLocator.getInstance().getRemoteData().load();
    }

    private static void signInSilently() {
        ServiceLocator.getInstance().getStore().silentSignIn();
    }

    /**
     * Clears the screen and draws the current scene inside one begin/end pair on the shared batch;
     * render calls it only in state 8.
     */
    private void renderFrame() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        SceneManager.getInstance().render(batch);
        batch.end();
    }

    /**
     * Draws the loading stage actor in the states before 8. On the first frame, batch is still
     * null because initGraphics has not run yet, so only the clear happens.
     */
    private void renderStage() {
        if (state == 8) { // loading finished, scenes are drawn by renderFrame
            return;
        }
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (batch == null) {
            return;
        }
        batch.begin();
        // A drawing failure is printed and swallowed so that batch.end still runs and the
        // begin/end pairing holds.
        try {
            if (stage != null) {
                stage.draw(batch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        batch.end();
    }

    /**
     * Called once from render's case 2. It sets state to 3 itself, so that case moves on even
     * though it assigns no state.
     */
    private void initGraphics() {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.graphics.setContinuousRendering(true);
        GameState.screenWidth = Gdx.graphics.getWidth();
        GameState.screenHeight = Gdx.graphics.getHeight();
        batch = new SpriteBatch();

        state = 3;
        TouchState.registerInput();
    }

    /**
     * Each frame in state 4 advances the loading-screen assets. Only on a frame that starts with
     * progress already at 1 does it build the loading stage, a grid with a centred label, and move
     * to state 5.
     */
    private void updateLoading() {
        if (GameAssets.getInstance().getProgress() < 1.0f) {
            GameAssets.getInstance().continueLoading();
            // Progress is checked again after continueLoading so loading can finish within the same
            // frame.
            if (GameAssets.getInstance().getProgress() >= 1.0f) {
                GameAssets.getInstance().finishLoading();
                GameAssets.getInstance().assignLoadingAssets();
            }
            return;
        }
        Actor gridActor = new GridActor(TextureSheets.loadingTexture);
        Label label = new Label(Fonts.fontPreload, GameStrings.loading[GameStrings.currentIndex]);
        gridActor.addChild(label);
        label.setCenterPosition(0.5f, 0.5f);
        stage = gridActor;
        this.label = label;
        state = 5;
    }

    /**
     * Queues only the loading-screen assets; loadAssets queues the full set later.
     */
    private void startLoading() {
        GameAssets.getInstance().createManager();
        GameAssets.getInstance().queueLoadingAssets();
        state = 4;
    }

    private void initBonus() {
        LevelContext.getInstance().bonus = new Bonus();
    }

    private void finishLoading() {
        GameAssets.getInstance().assignAllAssets();
        initBonus();
    }

    private void buildTasks() {
        // Order matters: startServices, consent, remote load, then the silent sign-in, one per frame.
        tasks = new ArrayList();
        tasks.add((Task) () -> {
            startServices();
        });
        tasks.add((Task) () -> applyConsent());
        tasks.add((Task) () -> {
            loadRemoteData();
        });
        tasks.add((Task) () -> {
            signInSilently();
        });
    }

    /**
     * Runs once the loading stage exists, so the full asset queue is worked through under the
     * loading screen in state 6.
     */
    private void loadAssets() {
        GameAssets.initGraphics();
        GameAssets.getInstance().queueAllAssets();
        state = 6;
    }

    /**
     * Runs the head task and removes it even when it throws, so a failing task cannot stall
     * startup. The four tasks take four frames, and the fifth call finishes startup.
     */
    private void runTasks() {
        if (tasks.size() > 0) {
            try {
                ((Task) tasks.get(0)).run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tasks.remove(0);
            return;
        }
        // Once the list is empty, it notifies the callbacks, drops the loading assets and stage,
        // and enters state 8. The printed time is in seconds since state 0.
        if (callbacks != null) {
            callbacks.onLoadingDone();
        }
        GameAssets.getInstance().unloadLoadingAssets();
        stage = null;
        state = 8;
        System.out.println("Load Time " + (System.currentTimeMillis() - loadStart) / 1000.0f);
    }

    private void updateTimers() {
        if (callbacks != null) {
            callbacks.onRunningFrame();
        }
        try {
            // Replaces the initial 3600-frame delay with the remote value once the config is
            // fetched; for example 1800 prints as 30.0 sec.
            if (!delayInitialized && ServiceLocator.getInstance().getRemoteData().isConfigFetched()) {
                delayTimer = ServiceLocator.getInstance().getRemoteData().getAdDelay();
                System.out.println("Initialized delay " + delayTimer / 60.0f + " sec");
                delayInitialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts down by frameDelta and clamps at 0, so startDelay's test for a non-positive timer
        // sees exactly 0 once the cooldown has run out.
        if (delayTimer > 0.0f) {
            delayTimer -= GameState.frameDelta;
        }
        if (delayTimer < 0.0f) {
            delayTimer = 0.0f;
        }
        // Only a scene change reported by consumeChanged goes further; on other frames the
        // cooldown just keeps ticking.
        if (!SceneManager.getInstance().consumeChanged()) {
            return;
        }
        if (PlayerProgress.getInstance().isAdsDisabled()) {
            return;
        }
        boolean levelTransition = SceneManager.getInstance().getState() == 2;
        // Scene state 2 or 100 to 121 with a level above 0 asks for the delay; startDelay ignores
        // the request while the timer is still positive.
        if ((SceneManager.getInstance().getState() >= 100 && SceneManager.getInstance().getState() <= 121 || levelTransition)
                && RunState.getInstance().level > 0) {
            startDelay();
        }
    }

    private void updateDelta() {
        // Expresses frame time in 60 Hz frames: 1/60 s gives 1.0, and a 0.5 s hitch gives 30,
        // which is capped to 5 so one long frame advances timers by at most 5 frames.
        GameState.frameDelta = Gdx.graphics.getDeltaTime() * 60.0f;
        if (GameState.frameDelta > 5.0f) {
            GameState.frameDelta = 5.0f;
        }
    }

    /**
     * Polled every frame in state 6. The atlas and cabinet loads are tried only after the manager
     * reports full progress, and ensureCabinetLoaded runs only if loadAll returns true; if either
     * returns false, the whole check repeats next frame.
     */
    private void checkReady() {
        GameAssets.getInstance().continueLoading();
        if (GameAssets.getInstance().getProgress() >= 1.0f) {
            GameAssets.getInstance().finishLoading();
            if (AtlasCache.loadAll() && LevelPacks.ensureCabinetLoaded()) {
                GameAssets.getInstance().finishLoading();
                finishLoading();
                // The tasks must be built here, before state 1 leads to state 7, where runTasks
                // reads the list.
                buildTasks();
                // Starts the remote config fetch that updateTimers later polls with
                // isConfigFetched.
                ServiceLocator.getInstance().getRemoteData().fetchConfig();
                state = 1;
            }
        }
    }

    private void startServices() {
        callbacks.initServices();
    }

    private static void applyConsent() {
        ServiceLocator.getInstance().getConsent().updateConsentInfo();
    }

    // Cooldown counted in frames (60 per second).
    private float delayTimer = 3600.0f;
    private SpriteBatch batch;
    private Actor stage;
    /**
     * Startup or loop phase read by render's switch; 8 is the running game.
     */
    private int state = 0;
    float elapsed = 0.0f;
    int frame = 0;
    private long loadStart = 0L;
    private Label label;
    private boolean loaded = false;
    private long startTime = System.currentTimeMillis();
    /**
     * Startup jobs built in checkReady and consumed head-first by runTasks.
     */
    private ArrayList tasks;
    private LifecycleCallbacks callbacks;
    /**
     * Ensures the remote ad delay overwrites delayTimer only once.
     */
    private boolean delayInitialized = false;

    public GameApp(LifecycleCallbacks lifecycleCallbacks) {
        this.callbacks = lifecycleCallbacks;
    }

    @Override
    public void create() {
        // Resets the scene, effect and asset singletons and restarts the state machine at 0.
        SceneManager.reset();
        EffectManager.resetInstance();
        GameAssets.resetInstance();
        state = 0;
    }

    @Override
    public void render() {
        switch (state) {
            case 0:
                // The first frame only records the load start; graphics setup waits for the next
                // frame.
                state = 2;
                loaded = false;
                loadStart = System.currentTimeMillis();
                break;
            case 1:
                state = 7;
                break;
            case 2:
                initGraphics();
                // The start callback runs after the batch exists and before player progress is
                // loaded; onProgressLoaded follows that init.
                callbacks.onGameStart();
                PlayerProgress.getInstance().init();
                callbacks.onProgressLoaded();
                break;
            case 3:
                startLoading();
                break;
            case 4:
                updateLoading();
                break;
            case 5:
                loadAssets();
                break;
            case 6:
                checkReady();
                break;
            case 7:
                runTasks();
                break;
            case 8:
                // While simulating, only tick and draw. Progress updates, timers and touch
                // clearing are skipped.
                if (LevelScene.simulating) {
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    SceneManager.getInstance().tick();
                    renderFrame();
                    return;
                }
                // Per-frame order: reset the flush count, compute the delta, update progress, tick
                // the scenes, run the timers, draw, and only then clear the just-touched flag, so
                // the tick still sees this frame's touch.
                GameState.flushCount = 0;
                updateDelta();
                PlayerProgress.getInstance().update();
                SceneManager.getInstance().tick();
                updateTimers();
                renderFrame();
                TouchState.clearJustTouched();
                break;
        }
        // Skipped in state 8 because renderFrame already drew. On the frame runTasks enters state
        // 8, this check also keeps the dropped loading stage from drawing.
        if (state != 8) {
            renderStage();
        }
        // The frame-end callback fires on every path except the simulating branch, which returns
        // early.
        if (callbacks != null) {
            callbacks.onFrameEnd();
        }
    }

    @Override
    public void dispose() {
        // Resets state to 0 and flushes preferences before releasing the batch. The batch is then
        // nulled, so renderStage's null check still holds.
        state = 0;
        PlayerProgress.getInstance().flushPrefs();
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        System.out.println("dispose gdx");
        super.dispose();
    }

    public void onPause() {
        int scene = SceneManager.getInstance().getState();
        // The overlay is switched on only for scene state 2 or 100 to 121, the same range that
        // triggers the ad delay.
        EffectManager.getInstance().toggleOverlay(scene == 2 || scene >= 100 && scene <= 121);
    }

    public void onResume() {
    }

    /**
     * Acts only once the cooldown has run out. It resets the scene manager's delay, reloads the
     * timer from the rewards interval and shows the interstitial; while the timer is positive, a
     * call does nothing.
     */
    public void startDelay() {
        if (delayTimer <= 0.0f) {
            SceneManager.getInstance().resetDelay();
            delayTimer = ServiceLocator.getInstance().getRewards().getIntervalSeconds();
            ServiceLocator.getInstance().getRewards().showInterstitial();
        }
    }

    /**
     * Clears the scene and disposes all effects; any exception is printed instead of thrown.
     */
    public void disposeScenes() {
        try {
            SceneManager.getInstance().clearScene();
            EffectManager.getInstance().disposeAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
