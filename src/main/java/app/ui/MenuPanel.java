/*
 * Bottom panel that builds a settings button, a counter badge, a play image, a gold panel and a
 * store image, each placed by fractional positions. Play opens StoreScreen(1) and the store image
 * opens StoreScreen(0) as overlays through click listeners. Settings is instead polled in act and
 * opens SettingsScreen(true). buildMenu can later add an About button through addButton, which
 * records the new button as lastButton.
 */
package app.ui;

import app.assets.Fonts;
import app.effects.EffectManager;
import app.screens.AboutScreen;
import app.screens.SettingsScreen;
import app.screens.StoreScreen;
import app.textures.GameTextures;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import game.ui.listener.ClickListener;
import game.ui.CounterBadge;
import game.ui.bubble.Button;
import scene.graph.Actor;

public class MenuPanel extends Actor {

    private Button settingsButton;

    /**
     * Set only by addButton, so it stays null until buildMenu or another addButton call runs.
     */
    private Button lastButton;

    public MenuPanel(Actor ex) {
        ex.addChild(this);
        this.setRegionFitted(GameTextures.sheetSpriteGAlt2,1f,0.5f,0);
        // Anchors the panel at y = 0, the opposite edge from ButtonPanel, which sits at screen
        // height minus its own height.
        setY(0);
        settingsButton = new Button(GameTextures.sheetSpriteD);
        this.addChild(settingsButton);
        settingsButton.setWidthKeepAspect(0.095f);
        settingsButton.setCenterPosition(0.862f, 0.575f);
        buildRows();
        buildOptionsRow();
    }

    /* ---------------- ROWS ---------------- */

    private void buildRows() {
        buildDecor();
        buildPlayButton();
    }

    private void buildOptionsRow( ) {
        // GoldPanel attaches itself to this panel in its constructor. Its own store button is
        // removed and replaced by the goBack image below, which opens the same StoreScreen(0).
        GoldPanel goldPanel = new GoldPanel(this, 0.18f, 0.16f);
        goldPanel.removeButton();
        goldPanel.setFontAndLayout(Fonts.fontMainL, 0x028FBAFF);
        goldPanel.setCenterPosition(0.6f, 0.4f);
        // addImage returns the Button, so the listener is attached directly to the new image.
        addImage(GameTextures.sheetSpriteG,0.06f,0.60f,0.58f).setListener(MenuPanel::goBack);
    }

    private void buildDecor() {

        CounterBadge ex = new CounterBadge(this,0.11f,false);
        ex.setLabelFont(Fonts.fontMainM,0xFFAAAAFF);
        ex.setCenterPosition(0.36f,0.40f);
        ex.addBadge(1.5f,1.65f);
    }

 /* ---------------- BUTTONS ---------------- */

    private void buildPlayButton() {
        Button playButton  = addImage(GameTextures.sheetSpriteG,0.06f,0.36f,0.58f);
        // Play reacts through a click listener, unlike settings, which is polled with tryPlayPulse
        // in act.
        playButton.setListener(MenuPanel::startGame);
    }

    /* ---------------- BUTTON HELPERS ---------------- */

    public Button addButton(TextureRegion region, ClickListener listener) {
        // Every call passes the same three fixed values to addImage. The button is both returned
        // for further setup and kept as lastButton.
        lastButton = addImage(region, (float)0.115f,(float)0.147f, (float)0.57f);
        lastButton.setListener(listener);
        return lastButton;
    }



    /* ---------------- HELPERS ---------------- */

    public void buildMenu() {
        addButton(GameTextures.sheetSpriteR, new ClickListener() {
            @Override
            public void onClick() {
                EffectManager.getInstance().addOverlay(new AboutScreen());
            }
        }).addIcon(GameTextures.gameSpriteJAlt, 0.5f);

    }

    /* ---------------- ACTIONS ---------------- */

    private static void goBack() {
        EffectManager.getInstance().addOverlay(new StoreScreen(0));
    }
    private static void startGame() {
        // startGame and goBack differ only in the StoreScreen argument, 1 versus 0; neither
        // changes the scene state.
        EffectManager.getInstance().addOverlay(new StoreScreen(1));
    }

    @Override
    public void act() {
        super.act();

        // Each pulse of settings adds a new SettingsScreen overlay through EffectManager.
        if (settingsButton != null && settingsButton.tryPlayPulse()) {
            EffectManager.getInstance().addOverlay(
                    new SettingsScreen(true)
            );
        }
    }
    public Actor getLastButton(){
        // Returns null before any addButton call, including when buildMenu was never called.
        return lastButton;
    }
}
