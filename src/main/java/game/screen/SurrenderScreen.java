/*
 * Lays out a confirmation dialog in fractions of its own size: a wrapped question and two buttons.
 * Each button carries a listener that the button's own act() fires on a tap. The "yes" listener
 * hands a surrender result screen to EffectManager as a new overlay, and the "no" listener ends
 * this dialog through exit(). onUpdate polls nothing, so all behaviour lives in the two lambdas.
 */
package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.effects.EffectManager;

import app.textures.GameTextures;

import dialog.BaseScreen;

import direction.EndReason;

import game.ui.bubble.Button;

import game.ui.label.WrappedLabelActor;

/**
 * Surrender confirmation. "Yes" opens the surrender result and "no" closes only this screen.
 */
public class SurrenderScreen extends BaseScreen {

    public SurrenderScreen() {
        setRegion(GameTextures.gameSpriteG);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.5f);
        setCloseButton(0.15f, 0.97f, 0.02f);
        // The label wraps at the dialog's full width, so it must come after setWidthKeepAspect has
        // fixed that width.
        WrappedLabelActor wDLabel = addWrappedLabel(Fonts.fontMainL,
                GameStrings.exitConfirm[GameStrings.currentIndex], 0.5f , 0.3f, getWidth());
        wDLabel.setColorHex(0x3A352FFF);
        Button surrenderButton = new Button(GameTextures.sheetSpriteDAlt2);
        addChild(surrenderButton);
        surrenderButton.setWidthKeepAspect(0.4f);
        surrenderButton.setCenterPosition(0.5f, 0.55f);
        surrenderButton
                .addLabelPlaced(Fonts.fontMainM, GameStrings.yesAnswer[GameStrings.currentIndex], 0.35f, 0.5f)
                .setColorHex(0x3A352FFF);
        // The "-1" badge on the surrender button matches the footer that LevelFailedScreen shows.
        surrenderButton.addSizedRegion(GameTextures.sheetSpriteCAlt2, 0.35f, 0.95F, 0.65f,  0.5f)
                .addLabel(Fonts.fontMainS, "-1", 0.5f,0.5f).setColorHex(0xFFAAAAFF);
        // Runs from Button.act() on each frame the button's pulse check succeeds.
        surrenderButton.setListener(() -> {
            sendSurrender();
        });
        Button continueButton = new Button(GameTextures.sheetSpriteEAlt2);
        addChild(continueButton);
        continueButton.setWidthKeepAspect(0.4f);
        continueButton.setCenterPosition(0.5f, 0.75f);
        continueButton.addLabelPlaced(Fonts.fontMainM, GameStrings.noAnswer[GameStrings.currentIndex], 0.5f,0.5f)
                .setColorHex(0x3A352FFF);
        continueButton.setListener(() -> {
            exitScreen(this);
        });
    }

    private static void sendSurrender() {
        // Opens the result as a new overlay. This screen does not exit itself here.
        EffectManager.getInstance().addOverlay(new LevelFailedScreen(EndReason.TYPE_SURRENDER));
    }
    /**
     * Static helper that takes the screen explicitly so the lambda can pass this.
     */
    private static void exitScreen(SurrenderScreen pauseScreen) {
        pauseScreen.exit();
    }

    /**
     * Empty because both buttons act through their listeners.
     */
    @Override
    protected void onUpdate() {
    }
}
