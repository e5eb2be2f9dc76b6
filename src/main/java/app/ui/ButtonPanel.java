package app.ui;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.GameState;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.scene.SceneManager;
import app.screens.StoreScreen;
import app.textures.GameTextures;
import game.motion.RotationSwing;
import game.ui.bubble.Button;
import scene.graph.Actor;

/**
 * Panel that hosts navigation, store and level entry buttons.
 */
public class ButtonPanel extends Actor {

    private int level = 1;

    private Button backButton;
    private Button playButton;
    private Button soundButton;
    private Button skipButton;

    /**
     * Configures the panel layout and buttons.
     */
    public ButtonPanel(Actor ex, int plumber) {
        ex.addChild(this);
        setRegionFitted(GameTextures.sheetSpriteE, 1f, 0.5f, 0);
        setY(GameState.unlockedLevels-getHeight());

        this.backButton =  new Button(GameTextures.sheetSpriteF);
        this.addChild(this.backButton);
        this.backButton.setWidthKeepAspect(0.37f);
        this.backButton.setCenterPosition(0.503f,0.44f);

        this.backButton.addOrUpdateLabel(Fonts.fontMainM, GameStrings.shop[GameStrings.currentIndex].toUpperCase(),
                0.5f,0.5f,0x3A352FFF);


        this.playButton =  new Button(GameTextures.sheetSpriteR);
        this.addChild(this.playButton);
        this.playButton.setWidthKeepAspect(0.13f);
        this.playButton.setCenterPosition(0.13f,0.437f);

        // No listener is set; play presses are picked up by tryPlayPulse in act.
        this.playButton.addIconWithListener(GameTextures.sheetSpriteL, 0.5f,0.45f,0.5f,null);


        // Exactly one of soundButton and skipButton is created, so act null-checks both.
        // backButton and playButton always exist.
        if (plumber == 0) {
            this.soundButton = new Button(GameTextures.sheetSpriteR);
            this.addChild(this.soundButton);
            this.soundButton.setWidthKeepAspect(0.13f);
            this.soundButton.setCenterPosition(0.876f, 0.437f);

            this.soundButton.addIcon(GameTextures.sheetSpriteN, 0.5f);

        }else{
            this.skipButton = new Button(GameTextures.sheetSpriteBAlt2);
            this.addChild(this.skipButton);
            this.skipButton.setWidthKeepAspect(0.145f);
            this.skipButton.setCenterPosition(0.877f, 0.410f);
            this.skipButton.addChild(new RotationSwing(
                    -6, 6f, 0.5f
            ));
        }

    }

    @Override
    public void act() {
        super.act();

        if (soundButton != null && soundButton.tryPlayPulse()) {
            if (ServiceLocator.getInstance().getStore().isReady()){
                 ServiceLocator.getInstance().getStore().showOffer();
            }else {
                 ServiceLocator.getInstance().getStore().requestPurchase();
            }

        }

        if (skipButton != null && skipButton.tryPlayPulse()) {
                SceneManager.getInstance().setState(6);

        }

        // -------- BACK button ----------
        if (backButton.tryPlayPulse()) {
            EffectManager.getInstance()
                    .addOverlay(new StoreScreen(0));
        }

        if (playButton.tryPlayPulse()) {
            // level must be nonzero. SceneManager treats 0 as no pending state, so setState(0)
            // while a scene is showing never switches.
            SceneManager.getInstance()
                    .setState(level);
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
