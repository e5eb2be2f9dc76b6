/*
 * Single-method callback that takes a GameEvent; usable as a lambda.
 */
package app.timing;

import app.callbacks.GameEvent;

public interface EventListener {

    void onEvent(GameEvent event);
}
