/*
 * Shows a text label over the whole screen and removes itself when its lifetime, counted down by
 * GameState.frameDelta, runs out.
 */
package ui;

import app.assets.Fonts;
import app.core.GameState;
import scene.graph.Actor;

/** A line of text shown at (cx, cy) of the screen for lifetime frames, fading at the end. */
public class Flash extends Actor {
    private float lifetime;

    public Flash(String text, float cx, float cy, float lifetime) {
        this.lifetime = lifetime;
        setSizeToWorld();
        addLabel(Fonts.fontMainL, text, cx, cy);
    }

    @Override
    public void act() {
        super.act();
        lifetime -= GameState.frameDelta;
        // Fades over the last 10 units of lifetime: a lifetime of 5 gives alpha 0.5, and negative
        // values clamp to 0.
        if (lifetime < 10.0f) setAlpha(Math.max(0.0f, lifetime / 10.0f));
        if (lifetime <= 0.0f) finish();
    }
}
