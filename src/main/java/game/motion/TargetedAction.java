/*
 * Base for actions bound to a given actor. It holds that actor and a done flag that subclasses set
 * and callers poll.
 */
package game.motion;

import scene.graph.Actor;

public abstract class TargetedAction extends Actor {

    private boolean done = false;

    private Actor target;


    public TargetedAction(Actor target) {
        this.target = target;
    }

    @Override
    public void act() {

    }


    public boolean isDone() {
        return done;
    }

    protected Actor getTarget() {
        return target;
    }

    protected void markDone() {
        done = true;
    }

}
