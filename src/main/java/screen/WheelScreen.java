/*
 * Builds the daily fortune-wheel screen: a background, a title banner with the cat, the wheel, and
 * the back, spin and extra buttons. A spin starts in one of two ways: from the spin button, once
 * per day as PlayerProgress allows, or from act when the rewards service reports a pending reward
 * after the extra button's request. Every frame, act also collects a finished wheel's result, adds
 * it as gold and shows it in a popup. The button handlers all refuse to act while the wheel is
 * spinning.
 */
package screen;

import app.actors.GridActor;
import app.assets.Fonts;
import app.assets.GameStrings;
import app.assets.Sounds;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.scene.BaseScene;
import app.scene.SceneManager;
import app.textures.GameTextures;
import app.textures.TextureSheets;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import game.ui2.ItemListPopup;
import scene.graph.Actor;
import scene.graph.Character;
import wheel.Wheel;

public class WheelScreen extends BaseScene {
    private Wheel wheel;

    private Button spinButton;
    private Button extraButton;
    private Button backButton;

    public WheelScreen() {
        Sounds.playMusic(Sounds.musicMenu);

        addChild(new GridActor(TextureSheets.menuBackgroundTexture));
        createTitle();
        // The wheel is created here, before any button handler can run; onBackClicked and act read
        // it without a null check.
        createCharacter();
        createButtons();
    }

    private void createButtons() {
        backButton = addImage(GameTextures.sheetSpriteP, 0.15f, 0.12f, 0.9f);
        final WheelScreen screen = this;
        // The back button uses an updater rather than a listener, so onBackClicked checks
        // tryPlayPulse itself. It does nothing while the wheel spins.
        backButton.setUpdater(() -> screen.onBackClicked());

        spinButton = addImage(GameTextures.gameSpriteE, 0.5f, 0.5f, 0.8f);
        spinButton.setListener(() -> screen.onSpinClicked());

        // Must run after spinButton is assigned. When the roulette is not available, it also
        // pauses the button.
        refreshSpinLabel();

        extraButton = addImage(GameTextures.sheetSpriteDAlt, 0.5f, 0.5f, 0.9f);
        extraButton.addLabel(Fonts.fontMainL, GameStrings.launchFor[GameStrings.currentIndex], 0.4f, 0.5f).setColorHex(0x3A352FFF);
        extraButton.addSizedRegion(GameTextures.sheetSpriteCAlt, 0.2f, 0.6f, 0.75f, 0.5f);

        extraButton.setListener(() -> screen.onExtraClicked());
        // The updater calls refreshExtraLabel on each update, so the button pauses and resumes as
        // the rewards service's ad readiness changes.
        extraButton.setUpdater(() -> screen.refreshExtraLabel());
    }

    private void createCharacter() {
        wheel = new Wheel(this, 0.85f, 0.5f);
        wheel.setCenterPosition(0.5f, 0.5f);
    }

    private void createTitle() {
        Actor title = addRegionActor(GameTextures.gameSpriteP, 0.8f, 0.5f, 0.2f);

        title.addLabel(Fonts.fontMainL, GameStrings.wheelOfFortune[GameStrings.currentIndex] + "!", 0.5f, 0.5f).setColorHex(0x3A352FFF);

        // This is the same character, number 10 with "cat_lezha", that CatPortrait builds; it
        // hangs below the banner at -0.3 of the banner's height.
        Character c = new Character(10, "cat_lezha");
        title.addChild(c);
        c.setWidthKeepAspect(0.8f);
        c.setCenterPosition(0.55f, -0.3f);
    }

    /**
     * Picks the label by today's roulette availability: the daily-launch text leaves the button
     * usable, while the come-tomorrow text goes with a paused button.
     */
    private void refreshSpinLabel() {
        if (PlayerProgress.getInstance().isRouletteAvailable()) {
            spinButton.addLabelPlaced(Fonts.fontMainL, GameStrings.dailyLaunch[GameStrings.currentIndex], 0.5f, 0.5f).setColorHex(0x3a352fff);
        } else {
            spinButton.addLabelPlaced(Fonts.fontMainL, GameStrings.comeTomorrow[GameStrings.currentIndex], 0.5f, 0.5f).setColorHex(0x3a352fff);
            spinButton.setPaused(true, true);
        }
    }

    private void onBackClicked() {
        // This runs from the updater on every frame, so the scene changes only on a frame where
        // tryPlayPulse reports a press and the wheel is idle; state 3 is passed as it stands.
        if (backButton.tryPlayPulse() && !wheel.isSpinning()) {
            SceneManager.getInstance().setState(3);
        }
    }

    private void onSpinClicked() {
        // All three checks must pass: the wheel exists, it is not mid-spin, and today's spin is
        // unused; otherwise the click is ignored without feedback.
        if (wheel != null && !wheel.isSpinning() && PlayerProgress.getInstance().isRouletteAvailable()) {
            // Marking the day before refreshing switches the label to the come-tomorrow text and
            // pauses the button.
            PlayerProgress.getInstance().markRouletteToday();
            refreshSpinLabel();
            wheel.startSpin();
        }

    }

    private void onExtraClicked() {
        // Claiming does not spin the wheel here. act starts the spin when the rewards service
        // reports a pending reward.
        if (wheel != null && !wheel.isSpinning() && ServiceLocator.getInstance().getRewards().isAdReady()) {
            ServiceLocator.getInstance().getRewards().requestRewardType3();
        }

    }


    private void refreshExtraLabel() {
        extraButton.setPaused(!ServiceLocator.getInstance().getRewards().isAdReady(), true);
    }

    @Override
    public void act() {
        super.act();

        // A pending reward is acknowledged and a spin started only while the wheel is idle.
        if (!wheel.isSpinning() && ServiceLocator.getInstance().getRewards().isRewardPending()) {
            ServiceLocator.getInstance().getRewards().clearRewardPending();
            wheel.startSpin();
        }

        // The amount taken by consumeResult is added as gold and shown in the popup.
        if (wheel.isResultReady()) {
            int reward = wheel.consumeResult();
            PlayerProgress.getInstance().addGold(reward);

            // The popup goes to EffectManager as an overlay rather than becoming a child of this
            // screen.
            EffectManager.getInstance().addOverlay(new ItemListPopup(reward));
        }
    }
}
