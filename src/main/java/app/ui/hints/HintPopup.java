/*
 * Keeps an ordered list of hints and an index into it. show advances to the first hint, act
 * advances whenever the current hint reports done, and next disposes the old hint, attaches and
 * builds the new one, and recomputes LevelContext's highlight box. draw paints a translucent black
 * layer over the screen except for rectangles over the current anchor and targets, then draws the
 * children on top. A hint added after the index has passed its position is never shown.
 */
package app.ui.hints;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.core.GameState;
import app.effects.Banner;
import app.textures.GameTextures;
import context.LevelContext;
import scene.graph.Actor;

/**
 * A run of hints shown one at a time once EffectManager.setBanner shows it. The screen is dimmed
 * around the current hint's anchor and targets (the spotlight), whose board cells also go into
 * LevelContext's highlight. It is ready (play goes on) while a hint with an anchor or targets shows,
 * and dismissed after the last hint.
 */
public class HintPopup extends Banner {
    private final ArrayList hints = new ArrayList();
    private HintContent current;
    /**
     * Starts at -1 because next increments before reading, so the first call shows hint 0.
     */
    private int index = -1;
    // One texel from the middle of the backdrop square: quads side by side then leave no seams.
    private TextureRegion dim;

    public void addHint(HintContent hint) {
        hints.add(hint);
    }

    @Override
    public void show() {
        super.show();
        resetSize();
        next();
    }

    @Override
    public boolean isReady() {
        // With no current hint, only the base banner's readiness counts.
        return super.isReady() && (current == null || current.isLive());
    }

    @Override
    public void act() {
        super.act();
        if (current != null && current.isDone()) {
            next();
        }
    }

    private void next() {
        if (current != null) {
            removeActor(current);
            current.disposeAll();
        }
        index++;
        current = index < hints.size() ? (HintContent) hints.get(index) : null;
        LevelContext ctx = LevelContext.getInstance();
        // Cleared first, so a hint without board-piece targets, or the end of the run, leaves no
        // highlight.
        ctx.highlightEnabled = false;
        if (current == null) {
            // The run ends after the last hint; current stays null, so draw and act do nothing
            // more here.
            finish();
            return;
        }
        addChild(current);
        current.build();
        // Grid-unit bounding box over the board-piece targets, each spanning its cell to cell+1;
        // pieces at (2,3) and (4,3) give width 3 and height 1 from (2,3).
        float x1 = Float.MAX_VALUE, y1 = Float.MAX_VALUE, x2 = -Float.MAX_VALUE, y2 = -Float.MAX_VALUE;
        for (int i = 0; i < current.getTargets().size(); i++) {
            if (current.getTargets().get(i) instanceof element.Actor) {
                element.Actor t = (element.Actor) current.getTargets().get(i);
                x1 = Math.min(x1, t.getGridX());
                y1 = Math.min(y1, t.getGridY());
                x2 = Math.max(x2, t.getGridX() + 1);
                y2 = Math.max(y2, t.getGridY() + 1);
                ctx.highlightEnabled = true;
            }
        }
        // Written even when no piece matched; highlightEnabled then stays false, and the box holds
        // the unset extremes.
        ctx.highlightX = x1;
        ctx.highlightY = y1;
        ctx.highlightWidth = x2 - x1;
        ctx.highlightHeight = y2 - y1;
    }

    @Override
    public void draw(SpriteBatch batch) {
        if (current == null) {
            return;
        }
        // Holes (x, y, right, bottom) over the anchor and targets; the dim goes around them, band
        // by band between their top and bottom edges.
        ArrayList holes = new ArrayList();
        ArrayList edges = new ArrayList();
        // The screen's top and bottom bound the bands, and each unfinished anchor or target adds
        // its two y edges.
        edges.add(0f);
        edges.add((float) GameState.screenHeight);
        for (int i = -1; i < current.getTargets().size(); i++) {
            Actor a = i < 0 ? current.getAnchor() : (Actor) current.getTargets().get(i);
            if (a != null && !a.isFinished()) {
                holes.add(new float[]{a.getAbsoluteX(), a.getAbsoluteY(), a.getAbsoluteX() + a.getWidth(), a.getAbsoluteY() + a.getHeight()});
                edges.add(a.getAbsoluteY());
                edges.add(a.getAbsoluteY() + a.getHeight());
            }
        }
        // Sorted edges cut the screen into horizontal bands, and within one band the set of
        // overlapping holes does not change.
        java.util.Collections.sort(edges);
        // The batch colour is saved and restored after the dim, so the children draw with their
        // usual tint.
        float r = batch.getColor().r, g = batch.getColor().g, b = batch.getColor().b, al = batch.getColor().a;
        if (dim == null) {
            dim = new TextureRegion(GameTextures.gameSpriteW, 19, 19, 1, 1);
        }
        batch.setColor(0, 0, 0, 0.55f);
        for (int e = 0; e + 1 < edges.size(); e++) {
            float top = (Float) edges.get(e), bottom = (Float) edges.get(e + 1);
            // Duplicate edges give empty bands, which are skipped.
            if (bottom <= top) {
                continue;
            }
            ArrayList cover = new ArrayList();
            for (int i = 0; i < holes.size(); i++) {
                float[] h = (float[]) holes.get(i);
                // A hole covers the band if it overlaps it vertically at all.
                if (h[1] < bottom && h[3] > top) {
                    cover.add(h);
                }
            }
            cover.sort((p, q) -> Float.compare(((float[]) p)[0], ((float[]) q)[0]));
            float x = 0;
            // Sweeps left to right, dimming from x to the next hole's left edge and then moving x
            // past its right edge; at width 100, holes 20-40 and 30-60 leave dimmed spans 0-20 and
            // 60-100.
            for (int i = 0; i <= cover.size(); i++) {
                float end = i < cover.size() ? ((float[]) cover.get(i))[0] : GameState.screenWidth;
                if (end > x) {
                    // Band y is converted as screenHeight minus bottom, flipping the actors' y
                    // onto the batch's opposite axis.
                    batch.draw(dim, x, GameState.screenHeight - bottom, end - x, bottom - top);
                }
                x = Math.max(x, i < cover.size() ? ((float[]) cover.get(i))[2] : end);
            }
        }
        batch.setColor(r, g, b, al);
        // Children draw after the dim, so the hint's bubble and arrow stay undimmed.
        super.draw(batch);
    }
}
