/*
 * Lifecycle, target and position contract for a wheel-driven component that exposes previous,
 * current and next frame actors.
 */
package ui;

import scene.graph.Actor;

public interface WheelListener {
    boolean isReady();

    void start();

    boolean isFinished();

    Actor getCurrentFrame();

    public void stop();

    public void setTarget(int position,int source,int step);

    public Actor getNextFrame();

    public int getPosition();

    Actor getPreviousFrame();

    void setPosition(int position);
}
