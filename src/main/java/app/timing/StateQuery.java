/*
 * Read-only view of an object's status flags and its Vec2 position.
 */
package app.timing;

import math.Vec2;

public interface StateQuery {

    boolean isRunning();

    boolean isOver();

    Vec2 getPosition();

    boolean isActive();

    boolean isDone();
}
