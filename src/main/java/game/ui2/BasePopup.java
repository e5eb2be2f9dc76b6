/*
 * Base for the shop popups: lays out a framed dialog with a close button and a content panel that
 * turns a little on every update.
 */
package game.ui2;

import app.textures.GameTextures;
import app.dialogs.BaseDialog;
import scene.graph.Actor;

public abstract class BasePopup extends BaseDialog {

    private Actor contentPanel;

    public BasePopup() {
        setRegion(GameTextures.gameSpriteTAlt);
        fitToBox(0.68f, 1f);

        setCenterPosition(0.5f, 0.45f);
        addRegionActor(GameTextures.gameSpriteUAlt, 0.35f, 0.1f, 0.05f);
        addCloseButton();

        contentPanel = addRegion(GameTextures.gameSpriteXAlt, 1.5f, 0.5f, 0.35f);
    }

    @Override
    protected void onUpdate() {
        // Turns one unit per update, so subclasses that override onUpdate must call super to keep
        // the spin.
        contentPanel.rotateBy(1f);
    }
}
