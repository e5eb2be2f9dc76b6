/*
 * Builds a panel of child actors (a backdrop icon, a gold count label and a store button) and
 * keeps the label in step with PlayerProgress's gold every frame. Both constructors attach the
 * panel to its parent and size it from a sprite region, then buildUi adds the children and drops
 * that region. act polls gold through refreshGold, which rewrites and re-centres the label only
 * when the value differs from lastGold. act then polls the button and opens StoreScreen as an
 * overlay on a pulse. Callers may later change the label font, add a caption or remove the button.
 */
package app.ui;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.screens.StoreScreen;
import app.textures.GameTextures;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import game.ui.label.Label;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import scene.graph.Actor;

/**
 * Shows the player's gold, with a button that opens the store.
 */
public class GoldPanel extends Actor {

    /**
     * Set once in buildLabel and never replaced; its text and font change in place.
     */
    private Label goldLabel;
    /**
     * Null after removeButton, which handleStoreButton treats as having no button.
     */
    private Button storeButton;

    /**
     * Creates the gold panel and immediately builds its visuals and button.
     */
    public GoldPanel(Actor ex, float f) {
        // The region only gives setWidthKeepAspect an aspect ratio. buildUi clears it at the end,
        // so the panel itself draws no image.
        this.setRegion(GameTextures.sheetSpriteX);
        ex.addChild(this);
        this.setWidthKeepAspect(f);
        buildUi();
    }

    /**
     * Alternate constructor that fits the panel to a custom width/height ratio.
     */
    public GoldPanel(Actor ex, float f, float g) {
        this.setRegion(GameTextures.sheetSpriteX);
        ex.addChild(this);
        // Width and height are fractions f and g of the world size, so the texture aspect is not
        // kept.
        this.setSize(getWorldWidth()*f,getWorldHeight()*g);
        buildUi();
    }

    /**
     * Order is backdrop, label, button; clearRegion runs last because both constructors needed the
     * region for sizing before this call.
     */
    private void buildUi() {
        buildBackground();
        buildLabel();
        buildButton();
        this.clearRegion();
    }

    private void buildLabel() {
        // Starts with empty text; refreshGold fills it straight away because lastGold starts at
        // -1.
        Label ex = addLabel(Fonts.fontMainMB, "", 0.5f, 0.5f);
        // Assigned before refreshGold, which dereferences goldLabel.
        this.goldLabel = ex;
        ex.setColorHex(0xFFFFFFFF);
        refreshGold();
    }

    private void buildButton() {
        // Kept so act can poll it through handleStoreButton and removeButton can take it out
        // again.
        this.storeButton = addImage(GameTextures.sheetSpriteG, 0.4f, 1f, 0.5f);
    }

    private void buildBackground() {
        // Backdrop icon is sized at 1.3 by height with its aspect kept, and centred 10% across and
        // halfway up the panel.
        Actor ex = new Actor(GameTextures.sheetSpriteO);
        this.addChild(ex);
        ex.setHeightKeepAspect(1.30f);
        ex.setCenterPosition(0.10f, 0.5f);
    }

    /**
     * Removes the store button from the panel layout.
     */
    public void removeButton() {
        // Nulling the field also stops handleStoreButton from reacting.
        if (this.storeButton!=null){
            this.removeActor(storeButton);
            this.storeButton = null;
        }
    }

    /**
     * Updates the font used for the gold label and refreshes its content.
     */

    public void setFont(BitmapFont Font) {
        // Also resets the colour to opaque white, the same colour buildLabel sets.
        setFontAndLayout(Font, 0xFFFFFFFF) ;
    }

    /**
     * Updates the font and centers the gold label using the new style.
     */
    public void setFontAndLayout(BitmapFont Font,int color) {
        // Does nothing if the label was never built; both constructors build it before returning.
        if (this.goldLabel==null){
            return;
        }
        this.goldLabel.setFont(Font);
        this.goldLabel.setColorHex(color);
        // Forces the next refreshGold to redo text, size check and centering with the new font,
        // unless gold happens to be -1.
        this.lastGold = -1;
        refreshGold();
    }


    @Override
    public void act() {
        // Each frame runs the base update first, then refreshes the gold text, then checks the
        // button pulse.
        super.act();
        refreshGold();
        handleStoreButton();
    }

    /**
     * Every call adds another label; nothing here removes or replaces an earlier caption.
     */
    public void addCaption(int colorHex) {
        // Adds a label, not a button: the yourCoins text for the current language at (0.5, -0.4).
        addLabel(
                Fonts.fontMainS,
                GameStrings.yourCoins[GameStrings.currentIndex], 0.5f,-0.4f
        ).setColorHex(colorHex);
    }
    /**
     * Gold value last written to the label; -1 means none yet and makes the next refreshGold
     * redraw.
     */
    int lastGold = -1;

    private void refreshGold() {

        // Skips all work while gold is unchanged, so act can call this every frame.
        if (PlayerProgress.getInstance().getGold()==lastGold){
            return;
        }
        lastGold = PlayerProgress.getInstance().getGold();
        // The text is the bare number, so gold 1250 shows as "1250".
        this.goldLabel.setText(
                PlayerProgress.getInstance().getGold()+""
        );

        // Text wider than 60% of the panel drops to fontMainM. Nothing here switches back; only
        // setFontAndLayout sets the font again.
        if (this.goldLabel.getWidth() > this.getWidth() * 0.6f) {
            this.goldLabel.setFont(Fonts.fontMainM);
        }

        // Re-centred after each change because the label width depends on text and font.
        this.goldLabel.setCenterPosition(0.63f, 0.5f);
    }

    /**
     * Polled every frame; each true pulse opens a new StoreScreen, built with argument 0, as an
     * overlay.
     */
    private void handleStoreButton() {
        if (storeButton != null && storeButton.tryPlayPulse()) {
            EffectManager.getInstance().addOverlay(new StoreScreen(0));
        }
    }
}
