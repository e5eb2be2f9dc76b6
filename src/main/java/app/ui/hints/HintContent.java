/*
 * Holds one hint's settings, which a caller fills in before HintPopup attaches it and calls build.
 * build creates the bubble (an image, or text in a wrapped label) and the arrow, and records the
 * grid cells of the board pieces among the anchor and targets. Each frame act blinks the alpha and
 * repositions the bubble and arrow. It also swallows or reads taps, and marks the hint done on a
 * qualifying tap or when a recorded cell changes. HintPopup reads isDone, the targets and the
 * anchor to advance the run and draw the spotlight.
 */
package app.ui.hints;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Fonts;
import app.core.GameState;
import app.core.TouchState;
import app.textures.GameTextures;
import scene.graph.Actor;

/**
 * One hint of a HintPopup: a text bubble or an image, an arrow at its anchor (if any) and the
 * actors it puts in the spotlight (its targets). A hint with an anchor or targets leaves the
 * scene playable and ends on a tap (on the anchor, when it has one) or when the anchor or a target
 * moves or goes (the player's move). A hint with neither is tapped away, and that tap reaches
 * nothing else.
 */
public class HintContent extends Actor {
    private final Actor anchor;
    /**
     * Raw list of Actor; any actor may be a target, but only board pieces (element.Actor) are
     * tracked by cell.
     */
    private final ArrayList targets = new ArrayList();
    private String text;
    private TextureRegion material;
    private float contentWidth;
    private int side;
    private float offsetX, offsetY;
    private int depth;
    private boolean blink;
    private Actor bubble, arrow;
    /**
     * Snapshot taken in build, compared each frame with a fresh places() result.
     */
    private float[] startPlaces;
    private float time;
    /**
     * Once true it never resets; HintPopup then removes and disposes this hint.
     */
    private boolean done;

    /**
     * Without an anchor the hint gets no arrow, and place centres its bubble horizontally.
     */
    public HintContent() {
        this(null);
    }

    public HintContent(Actor anchor) {
        this.anchor = anchor;
    }

    /** Text in a bubble width (a fraction of the screen width) wide. */
    public void setText(String text, float width) {
        this.text = text;
        this.contentWidth = width;
    }

    /** An image instead of text, width a fraction of the screen width. */
    public void setMaterial(TextureRegion region, float width) {
        this.material = region;
        this.contentWidth = width;
    }

    public void addTarget(Actor target) {
        targets.add(target);
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach this hint.
     */
    public void setTargets(ArrayList targets) {
        this.targets.clear();
        this.targets.addAll(targets);
    }

    /** 1: the bubble sits below the anchor, 2: above it; unset: on the side with more room. */
    public void setSide(int side) {
        this.side = side;
    }

    /** Moves the arrow's tip from the anchor's centre by these pixels. */
    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /** Board layer the hint belongs to (gems lie at 20); the popup draws above the board anyway. */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setBlink() {
        blink = true;
    }

    ArrayList getTargets() {
        return targets;
    }

    Actor getAnchor() {
        return anchor;
    }

    /** Whether play goes on under this hint. */
    boolean isLive() {
        // Example: a hint with targets but no anchor is live, so HintPopup.isReady lets play run
        // under it.
        return anchor != null || !targets.isEmpty();
    }

    boolean isDone() {
        return done;
    }

    /** Makes the bubble and the arrow and notes where the anchor and targets stand. */
    void build() {
        resetSize();
        // An image wins when both an image and text are set; with neither, bubble stays null and
        // place skips it.
        if (material != null) {
            bubble = addRegionActor(material, contentWidth, 0.5f, 0.5f);
        } else if (text != null) {
            bubble = addRegionActor(GameTextures.bubbleBackground, contentWidth, 0.5f, 0.5f);
            Actor label = bubble.addWrappedLabel(Fonts.fontMainM, text, 0.5f, 0.5f, bubble.getWidth() * 0.85f);
            label.setColorHex(0x3A352FFF);
            // A label taller than 80% of the bubble grows the bubble so the label fills exactly
            // 80%; a 100-pixel label in a 100-pixel bubble makes it 125 pixels.
            if (label.getHeight() > bubble.getHeight() * 0.8f) {
                bubble.setHeight(label.getHeight() / 0.8f);
                label.setCenterPosition(0.5f, 0.5f);
            }
        }
        if (anchor != null) {
            arrow = addRegionActor(GameTextures.bubbleTail, 0.08f, 0.5f, 0.5f);
        }
        // Taken after the bubble exists, so it reflects the board before any player move.
        startPlaces = places();
    }

    // Grid cells of the anchor and targets that are board pieces (NaN once gone), in one array.
    private float[] places() {
        // Slot 0 is the anchor and slot i+1 is target i; a null anchor or a non-board actor leaves
        // zeros that never change.
        float[] p = new float[2 * (targets.size() + 1)];
        for (int i = 0; i <= targets.size(); i++) {
            Actor a = i == 0 ? anchor : (Actor) targets.get(i - 1);
            if (a instanceof element.Actor) {
                // Once a piece is finished its x becomes NaN, which differs from the number
                // recorded in build and so ends the hint.
                p[2 * i] = a.isFinished() ? Float.NaN : ((element.Actor) a).getGridX();
                p[2 * i + 1] = ((element.Actor) a).getGridY();
            }
        }
        return p;
    }

    /**
     * Absolute-coordinate box test with the low edges inclusive and the high edges exclusive; a
     * null actor never hits.
     */
    private static boolean hits(Actor a, float x, float y) {
        return a != null && x >= a.getAbsoluteX() && y >= a.getAbsoluteY()
                && x < a.getAbsoluteX() + a.getWidth() && y < a.getAbsoluteY() + a.getHeight();
    }

    @Override
    public void act() {
        super.act();
        time += GameState.frameDelta;
        // Blink swings alpha between 0.5 and 1 as a cosine of the accumulated frame time.
        setAlpha(blink ? 0.75f + 0.25f * (float) Math.cos(time * 0.1f) : 1f);
        place();
        if (TouchState.isJustTouched()) {
            if (!isLive()) {
                TouchState.clearJustTouched();
            }
            // Without an anchor any tap ends the hint; with one, only a tap inside the anchor
            // does.
            done = done || anchor == null || hits(anchor, TouchState.getTouchX(), TouchState.getTouchY());
        }
        // Any moved or removed board piece among the anchor and targets ends the hint, so a player
        // move advances the tutorial.
        if (!java.util.Arrays.equals(startPlaces, places())) {
            done = true;
        }
    }

    // The bubble goes beside the anchor with the arrow between them, or above the board without one.
    private void place() {
        if (anchor == null) {
            if (bubble != null) {
                bubble.setCenterPosition(0.5f, isLive() ? 0.2f : 0.13f);
            }
            return;
        }
        float tipX = anchor.getAbsoluteX() + anchor.getWidth() / 2 + offsetX;
        // When side is unset, the bubble goes above if the anchor's y is past half the screen
        // height.
        boolean above = side == 2 || (side != 1 && anchor.getAbsoluteY() > GameState.screenHeight / 2);
        // The tip sits on the anchor's y edge when above, or on y plus height otherwise, then
        // shifts by offsetY.
        float tipY = (above ? anchor.getAbsoluteY() : anchor.getAbsoluteY() + anchor.getHeight()) + offsetY;
        // Turning the arrow by 180 degrees points it the other way for the opposite side.
        arrow.setRotation(above ? 0 : 180);
        arrow.setPosition(tipX - arrow.getWidth() / 2, above ? tipY - arrow.getHeight() : tipY);
        if (bubble != null) {
            // The bubble goes past the targets too, so it hides none of them.
            float edge = above ? arrow.getY() : arrow.getY() + arrow.getHeight();
            for (int i = 0; i < targets.size(); i++) {
                Actor t = (Actor) targets.get(i);
                if (t != null && !t.isFinished()) {
                    edge = above ? Math.min(edge, t.getAbsoluteY()) : Math.max(edge, t.getAbsoluteY() + t.getHeight());
                }
            }
            // Centred on the tip, then clamped to the screen width; a tip at x 20 with a 200-wide
            // bubble gives -80, clamped to 0.
            float x = Math.max(0, Math.min(GameState.screenWidth - bubble.getWidth(), tipX - bubble.getWidth() / 2));
            float y = above ? edge - bubble.getHeight() : edge;
            // The same clamp vertically keeps the whole bubble on screen even if that overlaps the
            // arrow or targets.
            bubble.setPosition(x, Math.max(0, Math.min(GameState.screenHeight - bubble.getHeight(), y)));
        }
    }
}
