/*
 * Draws a bar with a background overlay and a fill overlay cropped to a left share of the fill
 * texture, set by a fraction clamped to [0,1]. Each change of fraction, scale or offset rebuilds
 * the crop. The fill's height is then set from scale keeping aspect, the fill is centered
 * vertically, and it is placed at offset times the bar's width. After startAnimating, a touch
 * inside the bar sets the fraction from its horizontal position.
 */
package game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.core.TouchState;
import scene.graph.Actor;

public class FillBar extends Actor {

    private Actor fill;

    private TextureRegion fillRegion;
    private TextureRegion scratchRegion;

    private Actor background;

    public FillBar(TextureRegion jBar, TextureRegion fillTexture, TextureRegion backgroundTexture, Actor parent, float wScale) {
        parent.addChild(this);

        setRegion(jBar);
        setWidthKeepAspect(wScale);

        background = new Actor(backgroundTexture);
        addOverlay(background);
        background.setWidthKeepAspect(1f);

        fillRegion = new TextureRegion(fillTexture);
        fill = new Actor(fillRegion);
        addOverlay(fill);

        setFraction(1f);
    }

    // Shows only the given share of the fill texture's width.
    private void updateFill(float amount) {
        // The crop copy is reused unless fillRegion.getTexture() no longer matches.
        if (scratchRegion == null || scratchRegion.getTexture() != fillRegion.getTexture()) {
            scratchRegion = new TextureRegion(fillRegion);
        }

        // A fill region 200 pixels wide gives a 50-pixel crop at fraction 0.25. The int cast
        // truncates, so 0.999 gives 199.
        scratchRegion.setRegionWidth((int) (fillRegion.getRegionWidth() * amount));
        fill.setRegion(scratchRegion);

        fill.setHeightKeepAspect(scale);
        fill.setCenterY(0.5f);
        fill.setX(getWidth() * offset);
    }


    private float scale = 1f;
    private float offset = 0f;
    /**
     * Starting at -1 makes the constructor's setFraction(1f) pass the equality check, so the fill
     * is built on construction.
     */
    private float fraction = -1f;

    public void setFraction(float fraction) {
        if (fraction < 0) {
            fraction = 0f;
        }
        if (fraction > 1f) {
            fraction = 1f;
        }

        // An unchanged clamped value skips the rebuild, while setOffset and setScale2 always
        // rebuild.
        if (this.fraction == fraction) {
            return;
        }

        this.fraction = fraction;
        updateFill(fraction);
    }

    public void setOffset(float f) {
        offset = f;
        updateFill(fraction);
    }

    public void setScale2(float f) {
        scale = f;
        updateFill(fraction);
    }

    @Override
    public void act() {
        super.act();

        if (animating) {
            if (!isTouchedInside()) {
                return;
            }

            // Touch x relative to the bar's left edge, divided by its width. A touch at 30 on a
            // bar from 10 to 110 gives 0.2, and touches past either end are clamped.
            setFraction((TouchState.getTouchX() - getAbsoluteX()) / getWidth());
        }
    }

    private boolean animating = false;
    public void startAnimating() {
        animating = true;
    }

    public float getFraction() {
        return fraction;
    }
}
