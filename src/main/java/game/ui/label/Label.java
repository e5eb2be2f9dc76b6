/*
 * An actor that draws one string with a BitmapFont and sizes itself to that string. Every change
 * of text or font calls measure(), which lays the text out in a GlyphLayout shared by all labels
 * and copies the result into the actor's size. drawSelf then draws with the batch's colour.
 * Subclasses that set wrapWidth must call measure() again.
 */
package game.ui.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

import app.core.GameState;
import scene.graph.Actor;

/** Text in one font, sized to the text it shows and tinted like any actor. */
public class Label extends Actor {
    // Shared for measuring; it holds glyphs of the last font measured.
    private static GlyphLayout layout = new GlyphLayout();
    private BitmapFont font;
    private String text;
    // Wrapped labels keep this width and centre each line in it; 0 means one line.
    protected float wrapWidth = 0;

    public Label(BitmapFont font, String text) {
        this.font = font;
        this.text = text;
        measure();
    }

    // Drops the shared layout's hold on the glyphs of fonts about to be released.
    public static void releaseFonts() {
        layout = new GlyphLayout();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }

    public BitmapFont getFont() {
        return font;
    }

    public void setFont(BitmapFont font) {
        this.font = font;
        measure();
    }

    protected void measure() {
        if (font == null || text == null) {
            return;
        }
        layout.setText(font, text, Color.WHITE, wrapWidth, Align.center, wrapWidth > 0);
        // A wrapped label is as wide as its wrap width; a single-line one is as wide as its text.
        setSize(wrapWidth > 0 ? wrapWidth : layout.width, layout.height);
    }

    @Override
    protected void drawSelf(SpriteBatch batch) {
        if (font == null || text == null) {
            return;
        }
        // The batch already carries this label's colour times its parents'.
        font.setColor(batch.getColor());
        // The font's y is the screen height less the actor's absolute y, flipping between the
        // scene's vertical direction and the batch's.
        font.draw(batch, text, getAbsoluteX(), GameState.screenHeight - getAbsoluteY(),
                getWidth(), Align.center, wrapWidth > 0);
    }
}
