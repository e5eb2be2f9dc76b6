/*
 * Each frame it spins and pulses a target actor rather than drawing anything itself.
 */
package level.spec.behavior.playth;

import app.core.GameState;
import scene.graph.Actor;

/** Sparkle on a reached star mark of the score bar: the flare turns and pulses (mode 0). */
public class Spark extends Actor {
    private final Actor target;
    private final int mode;
    private float time;

    public Spark(Actor target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void act() {
        super.act();
        time += GameState.frameDelta;
        // Turn speed grows with mode, one unit per frame for mode 0 and two for mode 1. The scale
        // swings between 0.85 and 1.15.
        target.rotateBy((mode + 1) * GameState.frameDelta);
        target.setScale(1.0f + 0.15f * (float) Math.sin(time * 0.1f));
    }
}
