/*
 * Top panel that builds a shop button, a back button and one of two right-hand buttons chosen by
 * the constructor's int argument, then polls them on each act call. Shop adds a StoreScreen(0)
 * overlay, and back switches the scene to the stored level number. The games button opens
 * achievements or sign-in, and the wheel button switches to state 6.
 */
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

    /**
     * Target state for the back button; it starts at 1 and changes only through setLevel.
     */
    private int level = 1;

    private Button shopButton;
    private Button backButton;
    private Button gamesButton;
    private Button wheelButton;

    /**
     * Configures the panel layout and buttons.
     */
    public ButtonPanel(Actor ex, int plumber) {
        ex.addChild(this);
        setRegionFitted(GameTextures.sheetSpriteE, 1f, 0.5f, 0);
        // Aligns the panel's top edge with the top of the screen.
        setY(GameState.screenHeight-getHeight());

        this.shopButton =  new Button(GameTextures.sheetSpriteF);
        this.addChild(this.shopButton);
        this.shopButton.setWidthKeepAspect(0.37f);
        this.shopButton.setCenterPosition(0.503f,0.44f);

        this.shopButton.addOrUpdateLabel(Fonts.fontMainM, GameStrings.shop[GameStrings.currentIndex].toUpperCase(),
                0.5f,0.5f,0x3A352FFF);


        this.backButton =  new Button(GameTextures.sheetSpriteR);
        this.addChild(this.backButton);
        this.backButton.setWidthKeepAspect(0.13f);
        this.backButton.setCenterPosition(0.13f,0.437f);

        // No listener is set; back presses are picked up by tryPlayPulse in act.
        this.backButton.addIconWithListener(GameTextures.sheetSpriteL, 0.5f,0.45f,0.5f,null);


        // Exactly one of gamesButton and wheelButton is created, so act null-checks both.
        // shopButton and backButton always exist.
        if (plumber == 0) {
            this.gamesButton = new Button(GameTextures.sheetSpriteR);
            this.addChild(this.gamesButton);
            this.gamesButton.setWidthKeepAspect(0.13f);
            this.gamesButton.setCenterPosition(0.876f, 0.437f);

            this.gamesButton.addIcon(GameTextures.sheetSpriteN, 0.5f);

        }else{
            this.wheelButton = new Button(GameTextures.sheetSpriteBAlt2);
            this.addChild(this.wheelButton);
            this.wheelButton.setWidthKeepAspect(0.145f);
            this.wheelButton.setCenterPosition(0.877f, 0.410f);
            // Only the wheel button gets a RotationSwing child; the games button gets a static
            // icon instead.
            this.wheelButton.addChild(new RotationSwing(
                    -6, 6f, 0.5f
            ));
        }

    }

    @Override
    public void act() {
        super.act();

        if (gamesButton != null && gamesButton.tryPlayPulse()) {
            // A signed-in player sees achievements; otherwise only sign-in is started, and
            // achievements are not shown on that same press.
            if (ServiceLocator.getInstance().getStore().isSignedIn()){
                 ServiceLocator.getInstance().getStore().showAchievements();
            }else {
                 ServiceLocator.getInstance().getStore().signIn();
            }

        }

        if (wheelButton != null && wheelButton.tryPlayPulse()) {
                // SceneManager.setState only records state 6 as pending while a scene is showing,
                // so the switch happens once the fade overlay reaches full alpha.
                SceneManager.getInstance().setState(6);

        }

        // -------- SHOP button ----------
        if (shopButton.tryPlayPulse()) {
            EffectManager.getInstance()
                    .addOverlay(new StoreScreen(0));
        }

        if (backButton.tryPlayPulse()) {
            // With level left at its default, back requests state 1; like the wheel, the change
            // waits for the fade to finish.
            SceneManager.getInstance()
                    .setState(level);
        }
    }

    public void setLevel(int level) {
        // No range check is made; any value reaches SceneManager.setState on the next back press.
        this.level = level;
    }
}
