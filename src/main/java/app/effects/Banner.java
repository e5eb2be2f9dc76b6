/*
 * A hint actor with a shown flag: isReady is true only after show has been called, and isDismissed
 * forwards to isFinished.
 */
package app.effects;

import scene.graph.Actor;

/** One hint drawn above the overlays without dimming or blocking the scene; gone once dismissed. */
public class Banner extends Actor {
    private boolean shown = false;

    public void show() {
        shown = true;
    }

    public boolean isReady() {
        return shown;
    }

    public boolean isDismissed() {
        return isFinished();
    }
}
