/*
 * Passes its constructor arguments straight to BaseDialog and adds no state or behaviour of its
 * own.
 */
package dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.dialogs.BaseDialog;

/** The level dialogs' name for BaseDialog. */
public class BaseScreen extends BaseDialog {
    public BaseScreen() {
    }

    public BaseScreen(TextureRegion panel, float width) {
        super(panel, width);
    }
}
