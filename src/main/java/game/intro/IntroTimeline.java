/*
 * Counts elapsed frame time as an actor under the given scene, and reports two fixed thresholds
 * that the owner polls.
 */
package game.intro;

import app.core.GameState;
import scene.graph.Actor;

/**
 * Times the cabinet intro: the items stand in place, then they vanish (revealed), then the
 * dialogue starts (labels ready). It acts as a child of the scene it is given.
 */
public class IntroTimeline extends Actor {
    private static final float REVEAL_AT = 60f, LABELS_AT = 150f;
    private float time = 0f;

    public IntroTimeline(Actor scene) {
        // The timeline attaches itself here, so the caller never adds it separately.
        scene.addChild(this);
    }

    @Override
    public void act() {
        super.act();
        // Time grows only while act runs. With frameDelta 1, isRevealed turns true after 60 acts
        // and isLabelsReady after 150.
        time += GameState.frameDelta;
    }

    public boolean isRevealed() {
        return time >= REVEAL_AT;
    }

    public boolean isLabelsReady() {
        return time >= LABELS_AT;
    }
}
