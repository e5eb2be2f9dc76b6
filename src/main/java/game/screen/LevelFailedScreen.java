package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.assets.Sounds;

import app.core.GameState;

import app.scene.SceneManager;

import app.shop.RunState;

import app.textures.GameTextures;

import dialog.BaseScreen;

import direction.EndReason;

import game.progress.PlayerProgress;

import game.ui.bubble.Button;

import game.ui.label.Label;

import scene.graph.Character;

/**
 * Level-failed dialog, also opened for surrender. It offers retry or the menu.
 */
public class LevelFailedScreen extends BaseScreen {
    private Button menuButton;
    private Button continueButton;
    private Label scoreLabel;
    private boolean pendingAdvance = false;
    private EndReason result;

    public LevelFailedScreen(EndReason type) {
        super(GameTextures.gameSpriteG, 0.7f);
        result = type;
        buildHeader();
        buildScoreLabel();
        buildButtons();
        addPanel();
        buildFooter();
        buildExtras();
    }

    private void buildFooter() {
        addRegionActor(GameTextures.sheetSpriteCAlt2, 0.33F, 0.5f, 0.475f)
                .addLabel(Fonts.fontMainXLB, "-1", 0.5f, 0.5f).setColorHex(0xFFAAAAFF);
        // Building this screen spends any held energy. This matches the "-1" badge above.
        if (PlayerProgress.getInstance().isEnergyHeld()) {
            PlayerProgress.getInstance().consumeHeldEnergy();
        }
    }

    private void buildExtras() {
    }

    private void buildButtons() {
        continueButton = addImage(GameTextures.gameSpriteH, 0.2f, 0.65f, 0.75f);
        continueButton.addIcon(GameTextures.gameSpriteY, 0.5f);
        menuButton = addImage(GameTextures.gameSpriteH, 0.2f, 0.35f, 0.75f);
        menuButton.addIcon(GameTextures.gameSpriteJ, 0.5f);
    }

    private void addPanel() {
        Character panel = new Character(0);
        addChild(panel);
        panel.fitToBox(1f, 1.25F);
        panel.setCenterX(1.3F);
        // Same local-coordinate placement as the LevelCompleteScreen pendulum, mirrored to face the other
        // way.
        panel.setY(GameState.unlockedLevels - getAbsoluteY() - panel.getHeight() * 1.25f);
        panel.setFlip(true, false);
    }

    private void buildScoreLabel() {
        scoreLabel = addWrappedLabel(Fonts.fontMainM,
                GameStrings.levelFailed[GameStrings.currentIndex], 0.5F, 0.25F, getWidth() * 0.9f);
        scoreLabel.setColorHex(0x3A352FFF);

    }

    private void buildHeader() {
        fitToBox(0.68f, 0.45f);
        setCenterPosition(0.5f, 0.35f);
        setTitle(GameStrings.level[GameStrings.currentIndex] + " " + (RunState.getInstance().level + 1),
                Fonts.fontMainM, 0.65f, 0.5f, 0);
        Sounds.playSoundWithVolume(Sounds.soundGameOver, 1f);
    }

    @Override
    protected void onUpdate() {
        if (menuButton.tryPlayPulse()) {
            // State 3 is the same target LevelCompleteScreen uses after the last level.
            SceneManager.getInstance().setState(3);
        }
        // restore() is called even when energy is 0. The flag retries it once energy returns.
        if (continueButton.tryPlayPulse()) {
            if (PlayerProgress.getInstance().getEnergy() == 0) {
                pendingAdvance = true;
            }
            RunState.getInstance().restore();
        }
        // The flag is cleared first, so this retry runs at most once per tap.
        if (pendingAdvance && PlayerProgress.getInstance().getEnergy() > 0) {
            pendingAdvance = false;
            RunState.getInstance().restore();
        }
    }
}
