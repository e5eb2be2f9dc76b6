/*
 * Places a panel at the centre of the screen within the overlay stack and drives it each frame
 * from act. act first lets super.act advance the children, then turns a close-button pulse into
 * onBack, then calls three hooks that are empty here. Last, it closes the dialog once endDialogue
 * has been called and no children remain. The Back key, the close button and the alias methods all
 * end in closeScreen, which calls finish.
 */
package app.dialogs;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.effects.Overlay;
import app.textures.GameTextures;
import game.ui.bubble.Button;
import scene.graph.Actor;

/**
 * Base of every dialog, popup and dialogue scene: a panel centred on screen with an optional
 * title plate and close button, and per-frame hooks. Its subclasses call the same members by
 * several names (addTitle/setTitle/addTitleLabel, closeScreen/exit/close,
 * checkButtons/onUpdate/update).
 */
public class BaseDialog extends Overlay {
    private Button closeButton;
    /**
     * Returned by getTargetFade, and stays 0.5 unless setBackdropFade changes it.
     */
    private float targetFade = 0.5f;
    private boolean ending = false;

    public BaseDialog() {
    }

    public BaseDialog(float width) {
        this(GameTextures.gameSpriteG, width);
    }

    public BaseDialog(TextureRegion panel, float width) {
        setRegion(panel);
        setWidthKeepAspect(width);
        setCenterPosition(0.5f, 0.5f);
    }

    // Title plate of the given width centred at (x, y) of the panel; y 0 sits it on the top edge.
    public Actor addTitle(String text, BitmapFont font, float width, float x, float y) {
        Actor plate = addRegionActor(GameTextures.gameSpriteP, width, x, y);
        plate.addLabel(font, text, 0.5f, 0.5f).setColorHex(0x3A352FFF);
        return plate;
    }

    /**
     * y is an int here, so setTitle and setSubtitle can only pass whole-number positions, unlike
     * addTitle.
     */
    public void setTitle(String text, BitmapFont font, float width, float x, int y) {
        addTitle(text, font, width, x, y);
    }

    public void setSubtitle(String text, BitmapFont font, float width, float x, int y) {
        addTitle(text, font, width, x, y);
    }

    public void addTitleLabel(String text, BitmapFont font, float width, float x, float y) {
        addTitle(text, font, width, x, y);
    }

    // Close button of the given width centred at (x, y) of the panel; a tap goes to onBack().
    public void setCloseButton(float width, float x, float y) {
        // Removes the old button first, so a second call moves the button instead of adding
        // another one that would also trigger onBack.
        if (closeButton != null) {
            removeActor(closeButton);
        }
        closeButton = addImage(GameTextures.sheetSpriteZ, width, x, y);
    }

    public void addCloseButton() {
        setCloseButton(0.15f, 0.95f, 0.02f);
    }

    // How dark the backdrop behind this dialog gets.
    public void setBackdropFade(float fade) {
        targetFade = fade;
    }

    @Override
    public float getTargetFade() {
        return targetFade;
    }

    public void closeScreen() {
        finish();
    }

    public void exit() {
        closeScreen();
    }

    public void close() {
        closeScreen();
    }

    // The Back key closes the way the close button does, so subclasses can save on the way out.
    @Override
    public void hide() {
        onBack();
    }

    protected void onBack() {
        closeScreen();
    }

    // A full-screen scene with no panel (dialogue scenes).
    public void reset() {
        resetSize();
        setPosition(0, 0);
    }

    // Dialogue scenes end once their characters have left after this was called.
    public void endDialogue() {
        ending = true;
    }

    protected void checkButtons() {
    }

    protected void onUpdate() {
    }

    protected void update() {
    }

    @Override
    public void act() {
        super.act();
        // Polled every frame. A true result goes through onBack, so a subclass that overrides
        // onBack also handles the button.
        if (closeButton != null && closeButton.tryPlayPulse()) {
            onBack();
        }
        // The three hooks still run in a frame where onBack was just called, because nothing here
        // returns early.
        checkButtons();
        onUpdate();
        update();
        // The ending flag keeps a dialog that merely has no children from closing at once.
        if (ending && children.isEmpty()) {
            closeScreen();
        }
    }
}
