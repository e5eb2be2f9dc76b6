/*
 * Base for tweens on their parent: the first act after attachment runs onStart and adopts the
 * parent as target. onUpdate then runs each act until markFinished.
 */
package game.motion;

import scene.graph.Actor;

public abstract class TweenAction extends Actor {

    private boolean started = false;
    private boolean finished2 = false;

    protected Actor target;

    @Override
    public void act() {
        if (!started && getParent() != null) {

            // onStart runs before target is assigned, so target is still null inside it.
            onStart();
            target = getParent();

            started = true;
        }

        if (started && !finished2) {

            if (target != null) {

                onUpdate();
            }

        }
    }

    protected abstract void onStart();

    protected abstract void onUpdate();

    protected void markFinished() {
        finished2 = true;
    }
}
