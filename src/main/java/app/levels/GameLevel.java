/*
 * Runs a standard level on top of GameBoard. onCreate lowers spawnChance by the player's fail
 * count and starts the intro. updateLevelStart then fades in the cached stage, visits the areas
 * once and shows the intro, while the win, loss and bonus hooks record progress and push result
 * overlays through EffectManager. playBonusPhase turns leftover pool points into line triggers,
 * and hasPendingEvent stays true until the bonus banner and the final fade are done. showIntro is
 * empty here; subclasses such as TutorialLevel replace it, showObjectiveScreen and loadLevelData.
 */
package app.levels;

import level.loader.LevelLoader;
import app.items.ItemTable;
import scoreboard.LevelHud;
import app.assets.GameStrings;
import app.assets.Sounds;
import app.effects.EffectManager;
import app.game.GameApp;
import app.gameservices.ServiceLocator;
import app.resource.ResourcePool;
import app.shop.RunState;
import app.textures.GameTextures;
import game.GameBoard;
import game.GemGrid;
import context.LevelContext;
import flask.DecayingSprite;
import flask.FollowingSprite;
import game.progress.PlayerProgress;
import game.screen.LevelCompleteScreen;
import game.screen.LevelFailedScreen;
import game.screen.OutOfTurnsScreen;
import game.screen.StarRewardScreen;
import game.screen.ObjectiveScreen;
import enemies.Gem;
import popups.FoundItemPopup;
import app.render.BackgroundRenderer;
import intro.BonusBanner;
import app.effects.Overlay;
import scene.LevelScene;
import scene.graph.Actor;
import leveldata.LevelData;
import fx.BombFx;
import fx.ExplodeFx;
import fx.LineFx;
import ui.Flash;
import java.util.ArrayList;

// Base for playable levels: start screen fade, level flow, results and refills.
public class GameLevel extends GameBoard {

    /**
     * 0 = start-screen fade-in, 1 = cycling through areas, 2 = final fade-in then intro.
     */
    private int step = 0;
    /**
     * Set when nextArea returns to area 0, so the area tour runs a single pass.
     */
    private boolean wrapped = false;
    /**
     * The objective overlay whose finish releases the step 0 fade; null when none is shown.
     */
    private Overlay objectiveScreen;
    /**
     * Becomes true once the objective screen is gone, and gates the step 0 fade-in.
     */
    private boolean animating = false;
    private OutOfTurnsScreen outOfTurnsScreen;
    private LevelCompleteScreen levelCompleteScreen;
    /**
     * Keeps showIntro to one call in step 2.
     */
    private boolean dialogShown = false;
    private boolean failIncreased = false;
    private boolean forced = false;
    /**
     * Whether the bonus phase has begun; the first playBonusPhase call only starts it.
     */
    private boolean started = false;
    /**
     * Banner shown for the bonus phase; hasPendingEvent waits for it to finish.
     */
    private Actor bonusBanner;
    /**
     * Bonus rounds run so far; after more than 3 rounds at three stars, the phase stops.
     */
    private int refillCount = 0;

    public GameLevel() {
        Sounds.playMusic(Sounds.musicGame);
    }

    /**
     * Renders the stage once into its cache with clipping off, then hides it at alpha 0 for the
     * fade-in. If caching throws, the frame buffer is released and alpha is set to 1, so the first
     * animateFade call already reaches 1 and calls finishFadeIn.
     */
    private void cacheStage() {
        try {
            enableCache(true);
            stage.setClipArea(null);
            stage.cacheRender();
            enableCache(false);
            stage.setAlpha(0.0f);
        } catch (Exception e) {
            e.printStackTrace();
            stage.disposeFrameBuffer();
            stage.setAlpha(1.0f);
        }
    }

    /**
     * Called from onWon after the stars are saved: reward overlays come first, then achievements,
     * then the analytics event with the first-play flag.
     */
    private void completeLevel(int starLevel, boolean isFirstPlay) {
        awardStars(starLevel);
        ServiceLocator.getInstance().getProgressTracker().updateAchievements();
        ServiceLocator.getInstance().getEventLogger().logLevelCompleted(RunState.getInstance().kind, RunState.getInstance().level, usedBoosters(), canContinue(), getTurnsMade(), isFirstPlay, continues);
    }

    /**
     * Adds a star reward overlay when the roulette is available. For kind 0 it unlocks at most one
     * collectible per win; for example, with 3 collected and the level at or past itemLevel(3),
     * the count becomes 4.
     */
    private void awardStars(int starLevel) {
        if (PlayerProgress.getInstance().canRouletteNow()) {
            EffectManager.getInstance().addOverlay(new StarRewardScreen(starLevel));
        }
        if (RunState.getInstance().kind == 0) {
            // once past the threshold level, unlock the next collectible (at most 12)
            if (PlayerProgress.getInstance().getCabTreasCount() < 12 && RunState.getInstance().level >= ItemTable.itemLevel(PlayerProgress.getInstance().getCabTreasCount())) {
                int i = PlayerProgress.getInstance().getCabTreasCount();
                // i is the count before the increment, so the first unlock shows FoundItemPopup(0) and
                // the last shows FoundItemPopup(11).
                if (i >= 0 && i < 12) {
                    PlayerProgress.getInstance().setCabTreasCount(PlayerProgress.getInstance().getCabTreasCount() + 1);
                    EffectManager.getInstance().addOverlay(new FoundItemPopup(i));
                }
            }
        }
    }

    @Override
    protected void initLayers() {
        addChild(background = new BackgroundRenderer());
    }

    @Override
    protected void initHud() {
        // Goals 1 to 3 go to the HUD; goal 3 also serves as the score floor for early kind 0
        // levels in playBonusPhase.
        levelHud = new LevelHud(this, getProgress(), tracker);
        levelHud.setGoals(getGoalValue(1), getGoalValue(2), getGoalValue(3));
        hud.addChild(levelHud);
    }

    @Override
    protected void updateLevelStart() {
        switch (step) {
            case 0:
                updateStartScreen();
                animateFade();
                return;
            case 1:
                nextArea();
                return;
            case 2:
                // While the alpha is below 1, it rises by 0.035 per call; only after that is the
                // intro shown, once.
                if (stage.getAlpha() < 1.0f) {
                    stage.setAlpha(stage.getAlpha() + 0.035f);
                    return;
                } else if (!dialogShown) {
                    dialogShown = true;
                    showIntro();
                    return;
                }
                return;
        }
    }

    private void updateStartScreen() {
        // Starts the fade once the objective overlay has finished, or at once when none was
        // stored, as when resetStep skipped it during simulation or a subclass shows none.
        if (objectiveScreen == null || objectiveScreen.isFinished()) {
            objectiveScreen = null;
            animating = true;
        }
    }

    private void animateFade() {
        // From alpha 0 the stage reaches 1 after 29 calls (28 × 0.035 = 0.98 is still short), and
        // that call moves to step 1 through finishFadeIn.
        if (animating) {
            stage.setAlpha(stage.getAlpha() + 0.035f);
            if (stage.getAlpha() >= 1.0f) {
                finishFadeIn();
            }
        }
    }

    private void nextArea() {
        // Waits for the board to settle and the camera to stop before each move. With three areas
        // starting at 0, the sequence is 1, 2, then back to 0 with wrapped set, and the next
        // settled call sets step 2. When hasMoreAreas is false, it goes straight to step 2.
        if (!boardSettled()) {
            return;
        }
        if (hasMoreAreas() && !wrapped) {
            if (isCameraMoving()) {
                return;
            }
            if (currentAreaIndex() < areaCount() - 1) {
                selectArea(currentAreaIndex() + 1);
            } else {
                // got to the last area in the file
                selectArea(0);
                // The wrap back to area 0 happens only once. After that, step moves to 2.
                wrapped = true;
            }
            return;
        }
        step = 2;
    }

    /**
     * Starts the bonus phase once. If the pool still has value, it sets the multiplier to 1 and
     * adds the banner and a DecayingSprite built with 60.
     */
    private void beginBonusPhase() {
        if (started) {
            return;
        }
        // Set before the pool check so the bonus banner is attempted only once, even with an empty pool.
        started = true;
        ResourcePool pool = tracker.findFirstTypeOnePool();
        if (pool == null || pool.getValue() == 0) {
            return;
        }
        multiplier = 1;
        bonusBanner = new BonusBanner();
        addTop(bonusBanner);
        addActor(new DecayingSprite(60.0f));
    }

    private void resetStep() {
        // Skipped while simulating, so the stage is not cached and no objective overlay is pushed.
        // Otherwise the stage is cached and hidden, and the objective screen is shown before step
        // 0 begins.
        if (LevelScene.simulating) {
            return;
        }
        cacheStage();
        showObjectiveScreen();
        step = 0;
    }

    private void finishFadeIn() {
        // Frees the cache frame buffer used for the fade, restores the level clip area that
        // cacheStage cleared, and reveals the HUD.
        step = 1;
        stage.disposeFrameBuffer();
        stage.setClipArea(LevelContext.getInstance().clipArea);
        showHud();
    }

    private void showResult() {
        // The out-of-turns screen gets the type-1 pool, which setUpTurns fills with the turn
        // count.
        outOfTurnsScreen = new OutOfTurnsScreen(getProgress(), tracker.findPoolByType(1), this);
        EffectManager.getInstance().addOverlay(outOfTurnsScreen);
    }

    @Override
    public int getMinColumns() {
        return 8;
    }

    @Override
    public int getMinRows() {
        return 7;
    }

    @Override
    public float getSpeed() {
        return 1.0f;
    }

    @Override
    public float getRatio() {
        return 0.49f;
    }

    @Override
    protected float getHudHeight() {
        // Builds two sprites scaled to full width with their aspect kept and returns the sum of
        // their heights.
        Actor frameActor = new Actor(GameTextures.sheetSpriteB);
        frameActor.setWidthKeepAspect(1.0f);
        Actor freezeActor = new Actor(GameTextures.sheetSpriteC);
        freezeActor.setWidthKeepAspect(1.0f);
        return frameActor.getHeight() + freezeActor.getHeight();
    }

    @Override
    protected boolean playBonusPhase() {
        if (LevelScene.simulating) {
            return false;
        }
        boolean levelPass = false;
        // Kind 0 levels below 6 get no bonus: the score is raised to at least goal 3 (for example
        // 1200 becomes 1500 when goal 3 is 1500), and false is returned.
        if (RunState.getInstance().kind == 0 && RunState.getInstance().level < 6) {
            if (score < getGoalValue(3)) {
                score = getGoalValue(3);
            }
            return false;
        }
        // The first call only starts the phase and returns true; rounds begin on the following
        // call.
        if (!started) {
            beginBonusPhase();
            return true;
        }
        ArrayList triggered = new ArrayList();
        triggered.addAll(collectTriggered());
        ResourcePool resource = tracker.findFirstTypeOnePool();
        // Each round spends up to 6 pool points and triggers that many random gems, alternating
        // horizontal and vertical lines, so a pool of 10 gives 6 and then 4. Gems are picked
        // without repeats; when getTriggerable runs short, fewer are triggered, but the pool is
        // still reduced by the full round.
        if (resource != null && resource.getValue() > 0) {
            // at most 6 pieces per refill
            int roundValue = resource.getValue() > 6 ? 6 : resource.getValue();
            resource.reduceValue(roundValue);
            ArrayList enemies = getTriggerable();
            for (int i = 0; i < roundValue; i++) {
                if (enemies.size() == 0) {
                    break;
                }
                int id = (int) Math.floor(Math.random() * enemies.size());
                ((Gem) enemies.get(id)).trigger(i % 2 == 0 ? GemGrid.LINE_H : GemGrid.LINE_V);
                triggered.add(enemies.get(id));
                enemies.remove(id);
            }
        }
        refillCount++;
        // After more than 3 rounds at three stars, the phase ends here, before the following
        // sprites are added.
        if (refillCount > 3 && getStarLevel() == 3) {
            return false;
        }
        // Each triggered gem gets a FollowingSprite whose first argument grows in steps of 5: 5,
        // 10, 15 and so on.
        for (int i2 = 0; i2 < triggered.size(); i2++) {
            Gem enemy = (Gem) triggered.get(i2);
            addActor(new FollowingSprite((i2 + 1) * 5, enemy.getGridX(), enemy.getGridY(), false));
        }
        if (triggered.size() > 0) {
            levelPass = true;
        }
        return levelPass;
    }

    @Override
    protected boolean hasPendingEvent() {
        if (bonusBanner != null && !bonusBanner.isFinished()) {
            return true;
        }
        // Pending until the bonus banner has finished and step 2 has faded fully in.
        return !(step == 2 && stage.getAlpha() >= 1.0f);
    }

    public void forceRefill() {
        forced = true;
    }

    /**
     * Empty hook, called once from step 2 of updateLevelStart.
     */
    protected void showIntro() {
    }

    @Override
    protected void onSwap() {
        Sounds.playSound(Sounds.soundSwap);
    }

    @Override
    protected void onCollect() {
        super.onCollect();
        Sounds.playCollectGem(getMultiplier());
    }

    @Override
    protected void updateLost() {
        if (LevelScene.simulating) {
            return;
        }
        if (outOfTurnsScreen != null && outOfTurnsScreen.isFinished()) {
            outOfTurnsScreen = null;
        }
        if (tracker.findPoolByType(1).getValue() > 0) {
            setContinued(true);
        } else if (!EffectManager.getInstance().hasNoOverlays()) {
        } else {
            EffectManager.getInstance().addOverlay(new LevelFailedScreen(getEndType()));
        }
    }

    protected void showObjectiveScreen() {
        // Also stores the overlay in objectiveScreen so updateStartScreen can wait for it.
        EffectManager.getInstance().addOverlay(objectiveScreen = new ObjectiveScreen());
    }

    @Override
    protected void onNoMoves() {
        EffectManager.getInstance().addSprite(new Flash(GameStrings.noTurnsReshuffle[GameStrings.currentIndex], 0.5f, 0.5f, 60.0f));
    }

    @Override
    protected LevelData loadLevelData() {
        // useCustomLevel overrides the level file chosen by RunState's kind and level.
        if (GameApp.useCustomLevel) {
            return new LevelData(GameApp.customLevelData);
        }
        return LevelLoader.loadLevel(RunState.getInstance().kind, RunState.getInstance().level);
    }

    @Override
    protected void onCellsCleared(int score, ArrayList cells) {
    }

    @Override
    protected void spawnEffect(int value, int x, int y) {
        if (LevelScene.simulating) {
            return;
        }
        // Maps effect codes to sprites: 1 is a line, 2 an explosion, 3 a bomb, 4 a bomb built with
        // the extra 1.7f argument, and 5 a line plus an explosion. Any other code adds nothing,
        // and nothing is added while simulating.
        switch (value) {
            case 1:
                addActor(new LineFx(x, y));
                return;
            case 2:
                addActor(new ExplodeFx(x, y));
                return;
            case 3:
                addActor(new BombFx(x, y));
                return;
            case 4:
                addActor(new BombFx(x, y, 1.7f));
                return;
            case 5:
                addActor(new LineFx(x, y));
                addActor(new ExplodeFx(x, y));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate() {
        // Only a positive spawnChance is lowered. Each recorded fail subtracts a step that shrinks
        // with level for kind 0 (1.0 below 15, 0.5 below 40, 0.25 below 80, 0.1 below 100, else
        // 0.05) and is 0.05 for other kinds. For example, kind 0, level 50 with 2 fails takes off
        // 0.5, and the result never drops below 0.
        if (spawnChance > 0.0f) {
            float value;
            int kind = RunState.getInstance().kind;
            int level = RunState.getInstance().level;
            int fail = PlayerProgress.getInstance().getFailCount(kind, level);
            if (kind == 0) {
                if (level < 15) {
                    value = 1.0f;
                } else if (level < 40) {
                    value = 0.5f;
                } else if (level < 80) {
                    value = 0.25f;
                } else {
                    value = level < 100 ? 0.1f : 0.05f;
                }
            } else {
                value = 0.05f;
            }
            spawnChance -= value * fail;
            if (spawnChance < 0.0f) {
                spawnChance = 0.0f;
            }
        }
        // resetStep runs after the adjustment even when spawnChance was already 0.
        resetStep();
    }

    @Override
    protected void setUpTurns() {
        try {
            // Remote turn counts apply only in phase 0 of kind 0; errors from the remote data are
            // printed, and the level keeps the turns it loaded.
            if (RunState.getInstance().phase == 0) {
                if (RunState.getInstance().kind == 0) {
                    int level = ServiceLocator.getInstance().getRemoteData().getLevelTurns(RunState.getInstance().level);
                    // Turn counts outside 8 to 60 are ignored, leaving entry 1 unchanged.
                    if (level < 8 || level > 60) {
                        return;
                    }
                    // Both value and max are set, so a remote 25 gives 25 of 25 turns.
                    tracker.findPoolByType(1).setValue(level);
                    tracker.findPoolByType(1).setMaxValue(level);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onWon() {
        if (LevelScene.simulating) {
            return;
        }
        int kind = RunState.getInstance().kind;
        int level = RunState.getInstance().level;
        // Stars only go up: stored 2 with 3 earned is upgraded, while stored 3 with 1 earned stays
        // 3. isFirstPlay means no stars were stored before this win.
        int stars = PlayerProgress.getInstance().getLevelStars(kind, level);
        boolean isFirstPlay = stars == 0;
        int starLevel = getStarLevel();
        if (stars < starLevel) {
            PlayerProgress.getInstance().upgradeLevelStars(kind, level, starLevel);
        }
        // The star upgrade is saved before any overlay or analytics call runs.
        PlayerProgress.getInstance().saveProgress();
        // A won level keeps its energy point.
        PlayerProgress.getInstance().stopHoldEnergy();
        levelCompleteScreen = new LevelCompleteScreen(starLevel, score);
        EffectManager.getInstance().addOverlay(levelCompleteScreen);
        completeLevel(starLevel, isFirstPlay);
    }

    @Override
    protected void onLost() {
        int kind = RunState.getInstance().kind;
        int level = RunState.getInstance().level;
        // Counts at most one fail per level instance, even if onLost runs again.
        if (!failIncreased) {
            PlayerProgress.getInstance().incrementFail(kind, level);
            System.out.println("INCREASE FAIL");
            failIncreased = true;
        }
        // When a continue is possible, the out-of-turns offer is shown and the fail is logged;
        // otherwise the fail screen appears directly and no fail event is logged here.
        if (canContinue()) {
            showResult();
            ServiceLocator.getInstance().getEventLogger().logLevelFail(kind, level, canContinue(), continues);
        } else {
            EffectManager.getInstance().addOverlay(new LevelFailedScreen(getEndType()));
        }
    }
}
