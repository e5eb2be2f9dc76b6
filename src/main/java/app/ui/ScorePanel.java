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
 * UI component that displays the player's score panel and navigation buttons.
 */
public class ScorePanel extends Actor {

    private Label scoreLabel;
    private Button backButton;

    /**
     * Creates the score panel and immediately builds its visuals and button.
     */
    public ScorePanel(Actor ex, float f) {
        Actor back = this;
        // The region only gives setWidthKeepAspect an aspect ratio. buildUi clears it at the end,
        // so the panel itself draws no image.
        this.setRegion(GameTextures.sheetSpriteX);
        ex.addChild(back);
        this.setWidthKeepAspect(f);
        buildUi();
    }

    /**
     * Alternate constructor that fits the panel to a custom width/height ratio.
     */
    public ScorePanel(Actor ex, float f, float g) {
        Actor back = this;
        this.setRegion(GameTextures.sheetSpriteX);
        ex.addChild(back);
        // Width and height are fractions f and g of the world size, so the texture aspect is not
        // kept.
        this.setSize(getWorldWidth()*f,getWorldHeight()*g);
        buildUi();
    }

    private void buildUi() {
        buildBackground();
        buildLabel();
        buildButton();
        this.clearRegion();
    }

    private void buildLabel() {
        Label ex = addLabel(Fonts.fontMainMB, "", 0.5f, 0.5f);
        // Assigned before refreshScore, which dereferences scoreLabel.
        this.scoreLabel = ex;
        ex.setColorHex(0xFFFFFFFF);
        refreshScore();
    }

    private void buildButton() {
        this.backButton = addImage(GameTextures.sheetSpriteG, 0.4f, 1f, 0.5f);
    }

    private void buildBackground() {
        Actor ex = new Actor(GameTextures.sheetSpriteO);
        this.addChild(ex);
        ex.setHeightKeepAspect(1.30f);
        ex.setCenterPosition(0.10f, 0.5f);
    }

    /**
     * Removes the back button from the panel layout.
     */
    public void removeButton() {
        // Nulling the field also stops handleBack from reacting.
        if (this.backButton!=null){
            this.removeActor(backButton);
            this.backButton = null;
        }
    }

    /**
     * Updates the font used for the score label and refreshes its content.
     */

    public void setFont(BitmapFont Font) {
        setFontAndLayout(Font, 0xFFFFFFFF) ;
    }

    /**
     * Updates the font and centers the score label using the new style.
     */
    public void setFontAndLayout(BitmapFont Font,int color) {
        if (this.scoreLabel==null){
            return;
        }
        this.scoreLabel.setFont(Font);
        this.scoreLabel.setColorHex(color);
        // Forces the next refreshScore to redo text, size check and centering with the new font,
        // unless gold happens to be -1.
        this.lastScore = -1;
        refreshScore();
    }


    @Override
    public void act() {
        super.act();
        refreshScore();
        handleBack();
    }

    public void addButton(int colorHex) {
        // Adds a label, not a button: the yourCoins text for the current language at (0.5, -0.4).
        addLabel(
                Fonts.fontMainS,
                GameStrings.yourCoins[GameStrings.currentIndex], 0.5f,-0.4f
        ).setColorHex(colorHex);
    }
    int lastScore = -1;

    private void refreshScore() {

        // Skips all work while gold is unchanged, so act can call this every frame.
        if (PlayerProgress.getInstance().getGold()==lastScore){
            return;
        }
        lastScore = PlayerProgress.getInstance().getGold();
        this.scoreLabel.setText(
                PlayerProgress.getInstance().getGold()+""
        );

        // Text wider than 60% of the panel drops to fontMainM. Nothing here switches back; only
        // setFontAndLayout sets the font again.
        if (this.scoreLabel.getWidth() > this.getWidth() * 0.6f) {
            this.scoreLabel.setFont(Fonts.fontMainM);
        }

        // Re-centred after each change because the label width depends on text and font.
        this.scoreLabel.setCenterPosition(0.63f, 0.5f);
    }

    private void handleBack() {
        if (backButton != null && backButton.tryPlayPulse()) {
            EffectManager.getInstance().addOverlay(new StoreScreen(0));
        }
    }
}
