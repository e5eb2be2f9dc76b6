package level.spec.behavior.playth;

import app.core.GameState;
import scene.graph.Actor;

/** Keeps a reached marker's glow turning and breathing; mode 0 turns one way, any other the other. */
public class Spark extends Actor {
    private final Actor target;
    private final int mode;
    private float time = 0f;

    public Spark(Actor target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void act() {
        time += GameState.worldScale;
        target.rotateBy((mode == 0 ? 1f : -1f) * GameState.worldScale);
        target.setScale(1f + 0.1f * (float) Math.sin(time * 0.1f));
    }
}
