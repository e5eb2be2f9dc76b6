/*
 * Wraps a Label's text by setting wrapWidth and measuring again.
 */
package game.ui.label;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** A label whose text wraps at wrapWidth pixels, each line centred. */
public class WrappedLabelActor extends Label {
    public WrappedLabelActor(BitmapFont font, String text, float wrapWidth) {
        super(font, text);
        this.wrapWidth = wrapWidth;
        // The super constructor measured before wrapWidth was set, as one line; this second pass
        // applies the wrap.
        measure();
    }
}
