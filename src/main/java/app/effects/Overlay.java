/*
 * Abstract base for actors stacked over the scene; each one supplies its backdrop darkness and
 * starts its own closing.
 */
package app.effects;

import scene.graph.Actor;

/** What EffectManager stacks over the scene: the top one acts and sets how dark the backdrop is. */
public abstract class Overlay extends Actor {
    public abstract float getTargetFade();

    /** Starts closing; the overlay reports isFinished() once it is gone. */
    public abstract void hide();
}
