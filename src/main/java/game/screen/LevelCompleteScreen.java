/*
 * Builds the level-complete dialog in the constructor: header and title, caption, score card, up
 * to three stars, the next button and any offer widgets, then possibly a timed popup, a character
 * that moves side to side and a deferred vote prompt. Each onUpdate() polls the next button, moves
 * the character and shows the vote prompt once. The next button advances RunState: in phase 0 it
 * goes to the next level or to state 3, otherwise to state 1. lastBonusTime is static, so the
 * popup timer spans all screens.
 */
package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.assets.Sounds;

import app.core.GameState;

import app.effects.EffectManager;

import app.gameservices.ServiceLocator;

import app.scene.SceneManager;

import app.shop.RunState;

import app.textures.GameTextures;

import app.ui.screens.StarterBundleButton;

import app.screens.RateScreen;

import app.world.WorldRules;

import app.task.Task;

import com.badlogic.gdx.Gdx;

import dialog.BaseScreen;

import game.progress.PlayerProgress;

import game.ui.bubble.Button;

import game.ui.avatar.CoinsBagButton;

import game.ui.label.Label;

import game.ui.label.WrappedLabelActor;

import game.ui.slot.StarAnimator;

import game.ui2.CoinsBagPopup;

import game.ui2.StarterBundlePopup;

import level.loader.LevelLoader;

import scene.graph.Actor;

import scene.graph.Character;

/**
 * Level-complete dialog with stars, score, the next button and optional offer widgets.
 */
public class LevelCompleteScreen extends BaseScreen {

    /**
     * Polled in onUpdate(), and a true tryPlayPulse() result runs onNextClicked().
     */
    private Button nextButton;
    /**
     * Angle fed to Math.sin for the vertical bob. It grows by 0.1 times frameDelta each swing step
     * and is never reset.
     */
    private float bobPhase;
    private WrappedLabelActor scoreLabel;
    private boolean pendingRatePrompt = false;
    private int stars = 0;
    /**
     * Starts true and is cleared by buildButtons() whenever it adds the coins-bag hint, the
     * starter-bundle button or the bouncing item. swingPendulum() returns at once while it is
     * false.
     */
    private boolean swinging = true;
    private boolean bonusOffered = false;

    /**
     * Shared by all instances. It starts at 0, so the first eligible screen shows an offer.
     */
    private static long lastBonusTime;
    /**
     * Set by buildLevelLabel() from the constructor's levelNumber, which is the value printed
     * under the score caption.
     */
    private int levelNumber = 0;
    private Character pendulum;
    /**
     * Signed per-tick step along X. Its sign is the current direction, and it flips at the 25% and
     * 75% screen-width edges.
     */
    private float swingSpeed;
    /**
     * Captured after placement, so the bob oscillates around this value rather than around the
     * live Y.
     */
    private float pendulumBaseY;

    public LevelCompleteScreen(int stars, int levelNumber) {
        Sounds.playSoundWithVolume(Sounds.soundLevelCompleted, 1f);
        // buildHeader() runs first because it sets this screen's size and position, which the
        // later getWidth() and getAbsoluteY() calls in this constructor depend on.
        buildHeader();
        Label wDLabel = addLabel(Fonts.fontMainL, GameStrings.levelCompleted[GameStrings.currentIndex], 0.5f, 0.25f);
        wDLabel.setColorHex(0x3A352FFF);
        buildLevelLabel(levelNumber);
        buildStars(stars);
        buildButtons();
        maybeShowAd();
        // Failures are swallowed and pendulum stays null, and swingPendulum() then does nothing.
        try {
            Character sprite = new Character(1);
            addChild(sprite);
            // Sized before positioning, because the setY() below uses getHeight().
            sprite.fitToBox(1F, 1.1F);
            sprite.setCenterPosition(0.53F, 1.16F);
            // Subtracting getAbsoluteY() converts the value into this screen's local coordinates.
            sprite.setY(GameState.screenHeight - getAbsoluteY() - sprite.getHeight() * 1.2f);
            pendulum = sprite;
            // Moves 0.4% of the width per tick; for example, width 200 gives 0.8.
            swingSpeed = pendulum.getWidth() * 0.004f;
            pendulumBaseY = pendulum.getY();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The vote popup is deferred to the first onUpdate(). It fires at level indices 20, 30, 40
        // and so on, and only if the player has not voted.
        if (RunState.getInstance().level > 19) {
            if (RunState.getInstance().level % 10 == 0) {
                if (PlayerProgress.getInstance().hasVoted() == false) {
                    pendingRatePrompt = true;
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 go to state 3 when their rules report open. Any other result, or an exception,
     * falls back to nextLevel().
     */
    private void tryAdvanceLevel() {
        if (RunState.getInstance().kind == 1
                || RunState.getInstance().kind == 2) {
            try {
                WorldRules rules = WorldRules.forKind(RunState.getInstance().kind);
                if (rules.isOpen()) {
                    SceneManager.getInstance().setState(3);
                } else {
                    nextLevel();
                }
            } catch (Exception e) {
                nextLevel();

            }
        } else {
            nextLevel();
        }
    }

    private void buildButtons() {
        addChild(nextButton = new Button(GameTextures.gameSpriteQ));
        nextButton.setWidthKeepAspect(0.5f);
        nextButton.setCenterPosition(0.5f, 0.8f);
        nextButton.addLabel(Fonts.fontMainM, GameStrings.next[GameStrings.currentIndex]).setColorHex(0x3A352FFF);
        // levelY stacks the optional widgets downward. It starts at 1.2, the bonus hint moves it
        // to 1.7, and the starter-bundle button adds 0.2.
        float levelY = 1.2f;
        // The coins-bag hint needs both the starter bundle and a positive checkBcbOffer(), so it
        // and the starter-bundle button never appear together.
        if (PlayerProgress.getInstance().hasStartBundle()
                && PlayerProgress.getInstance().checkBcbOffer()) {
            CoinsBagButton hint = new CoinsBagButton(this, 0.3f);
            hint.setCenterPosition(0.75f, 1.35f);
            // Any extra widget stops the pendulum from swinging.
            swinging = false;
            levelY  = 1.7f;
        }
        if (!PlayerProgress.getInstance().hasStartBundle()) {
            StarterBundleButton button = new StarterBundleButton(this, 0.7f);
            button.setCenterPosition(0.75f, levelY);
            swinging = false;
            levelY  = levelY + 0.2f;
        }
        // && binds tighter than ||. This means (more than 5 unlocks and roulette) or (a 30% roll
        // and rewards available).
        if (PlayerProgress.getInstance().countLevelUnlocks() > 5
                && PlayerProgress.getInstance().isRouletteAvailable() || Math.random() < 0.3f
                && ServiceLocator.getInstance().getRewards().isAdReady()) {
            swinging = false;
            // The bouncer sits at levelY + 0.1, below any earlier offer widget. For example, with
            // only the starter-bundle button levelY is 1.4 and the bouncer lands at 1.5, and with
            // the hint it lands at 1.8.
            addBouncingItem(levelY);
        }
    }

    private void maybeShowAd() {
        // Only level indices 10 and above can show the popup, and earlier screens leave
        // lastBonusTime untouched.
        if (RunState.getInstance().level >= 10) {
            // 20 minutes, which is 1,200,000 ms.
            long timeFrame = 20*60*1000;
            if (System.currentTimeMillis() - lastBonusTime >= timeFrame) {
                // The time is stamped before posting, so screens opened within the window show
                // nothing.
                lastBonusTime = System.currentTimeMillis();
                // Players without the starter bundle get the starter-bundle popup, and all others
                // get the coins-bag popup.
                if (!PlayerProgress.getInstance().hasStartBundle()) {
                    // postRunnable adds the popup on a later frame, after this screen is built.
                    Gdx.app.postRunnable(() -> openGameScreen());
                } else {
                    Gdx.app.postRunnable(() -> openAdScreen());
                }
            }
        }
    }

    private void addBouncingItem(float levelY) {
        Button bouncer = new Button(GameTextures.sheetSpriteBAlt2);
        addChild(bouncer);
        bouncer.setWidthKeepAspect(0.3f);
        bouncer.setCenterPosition(0.75f, levelY + 0.10f);
        // Tapping the bouncer calls goHome(), which switches SceneManager to state 6.
        bouncer.setListener(() -> goHome());
        // Rotates 1 degree per tick and reverses past ±10, so the swing stays within about ±11
        // degrees.
        bouncer.setUpdater(new Task() {
            // The step lives in the anonymous Task, so its sign persists between runs of the
            // updater.
            float rotateStep = 1;
            @Override
            public void run() {
                bouncer.rotateBy(rotateStep);
                if (bouncer.getRotation() < -10f && rotateStep < 0
                        || bouncer.getRotation() > 10f && rotateStep > 0) {
                    rotateStep = -rotateStep;
                }
            }
        });
    }

    private void buildLevelLabel(int levelNumber) {
        this.levelNumber = levelNumber;
        // The card is then widened to 55% of this dialog's width and re-centred horizontally.
        Actor scoreCard = addRegionActor(GameTextures.gameSpriteX, 0.75f, 0.5f, 0.5f);
        scoreCard.setWidth(getWidth() * 0.55f);
        scoreCard.setCenterX(0.5f);
        scoreLabel = addWrappedLabel(Fonts.fontMainM,
                GameStrings.score[GameStrings.currentIndex] + ":\n" + levelNumber, 0.5f, 0.5f, getWidth());
        scoreLabel.setColorHex(0x3A352FFF);
    }

    private void buildStars(int stars) {
        this.stars = stars;
        Actor ribbon = addRegionActor(GameTextures.gameSpriteR,
                1.5f, 0.5f,-0.2f);
        // The middle slot sits higher (0.37 against 0.44) and the outer slots tilt ±17 degrees.
        // Slots below stars get a star, so 0 or less fills none and 3 or more fills all.
        for (int i = 0; i < 3; i++) {
            // Slots sit at x 0.32, 0.50 and 0.68 of the ribbon, 0.18 apart.
            Actor starHolder = ribbon.addRegionActor(GameTextures.gameSpriteT, 0.17f,
                    .32f + i * 0.18f, i == 1 ? 0.37f : 0.44f);
            if (i == 0) {
                starHolder.rotateBy(-17);
            }
            if (i == 2) {
                starHolder.rotateBy(17);
            }
            if (i < stars) {
                Actor star = starHolder.addRegionActor(GameTextures.gameSpriteS, 1f,  0.5f, 0.5f);
                if (i == 0) {
                    star.rotateBy(-17);
                }
                if (i == 2) {
                    star.rotateBy(17);
                }
                // Only filled slots get a StarAnimator, keyed by the slot index 0 to 2.
                star.addChild(new StarAnimator(star, i));
            }
        }
    }

    private void buildHeader() {
        setRegion(GameTextures.gameSpriteG);
        fitToBox(0.68f, 0.38f);
        setCenterPosition(0.5f, 0.45f);
        // level is zero-based, hence the +1.
        setTitle(GameStrings.level[GameStrings.currentIndex] + " " + (RunState.getInstance().level + 1),
                Fonts.fontMainM, 0.55f, 0.5f, 0);
    }

    /**
     * At the last index (29 when there are 30 levels) it goes to state 3 instead of incrementing.
     */
    private void nextLevel() {
        // The count depends on RunState's kind, so each kind has its own last level.
        int totalLevels = LevelLoader.getLevelCount(RunState.getInstance().kind);
        if (RunState.getInstance().level < totalLevels - 1) {
            RunState.getInstance().level++;
            // restore() runs only after the increment, so it sees the new level index.
            RunState.getInstance().restore();
        } else {
            SceneManager.getInstance().setState(3);
        }
    }

    private void onNextClicked() {
        // Only phase 0 advances levels; every other phase goes to state 1.
        if (RunState.getInstance().phase == 0) {
            tryAdvanceLevel();
        } else {
            SceneManager.getInstance().setState(1);
        }
    }

    private void swingPendulum() {
        if (!swinging) {
            return;
        }
        if (pendulum != null) {
            // The move happens before the edge checks, so the pendulum can pass an edge by up to
            // one step before it turns.
            pendulum.translate(swingSpeed, 0);
            // Bounces between 25% and 75% of screenWidth. The sign checks stop the flip from
            // repeating while the pendulum is still past an edge.
            if (pendulum.getAbsoluteX() > GameState.screenWidth * 0.75f) {
                if (swingSpeed > 0) {
                    swingSpeed = -swingSpeed;
                    pendulum.setFlip(true, false);
                }
            }
            if (pendulum.getAbsoluteX() < GameState.screenWidth * 0.25f) {
                if (swingSpeed < 0) {
                    swingSpeed = -swingSpeed;
                    pendulum.setFlip(false, false);
                }
            }
            // Slight vertical bob while swinging
            bobPhase += 0.1f * GameState.frameDelta;
            // The bob amplitude is 1.5% of the screen width around the starting Y.
            pendulum.setY(pendulumBaseY + 0.015f * getWidth() * (float) Math.sin(bobPhase));
        }
    }

    private static void openGameScreen() {
        EffectManager.getInstance().addOverlay(new StarterBundlePopup());
    }

    private static void openAdScreen() {
        EffectManager.getInstance().addOverlay(new CoinsBagPopup());
    }

    private static void goHome() {
        SceneManager.getInstance().setState(6);
    }

    @Override
    protected void onUpdate() {
        // The button is checked before swingPendulum() and the rate prompt, so a tap that changes
        // scene state still lets the rest of this update run.
        if (nextButton.tryPlayPulse()) {
            onNextClicked();
        }
        swingPendulum();
        // The flag is cleared before adding, so the popup is added only once.
        if (pendingRatePrompt) {
            pendingRatePrompt = false;
            EffectManager.getInstance().addOverlay(new RateScreen());
        }
    }
}
