/*
 * Shows a text message on a dialog panel with a close button and an Ok button. checkButtons polls
 * Ok and calls onOk, which closes the dialog by default.
 */
package app.popups;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.dialogs.BaseDialog;
import app.textures.GameTextures;
import game.ui.bubble.Button;

/** A short message on a small panel with an Ok button and a close button. */
public class MessagePopup extends BaseDialog {
    protected Button okButton;

    public MessagePopup(String text) {
        super(GameTextures.gameSpriteG, 0.68f);
        fitToBox(0.68f, 0.35f);
        setCenterPosition(0.5f, 0.5f);
        setCloseButton(0.15f, 0.95f, 0.02f);
        addWrappedLabel(Fonts.fontMainM, text, 0.5f, 0.4f, getWidth() * 0.8f).setColorHex(0x3A352FFF);
        okButton = addTextImage(GameTextures.gameSpriteE, GameStrings.ok[GameStrings.currentIndex],
                Fonts.fontMainM, 0x3A352FFF, 0.5f, 0.5f, 0.8f);
    }

    @Override
    protected void checkButtons() {
        if (okButton.tryPlayPulse()) {
            onOk();
        }
    }

    /**
     * The default only closes the dialog. A subclass override that skips closeScreen keeps the
     * popup open.
     */
    protected void onOk() {
        closeScreen();
    }
}
