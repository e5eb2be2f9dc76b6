/*
 * Lets a button listener be written as a run() lambda; onPulse simply forwards to run().
 */
package game.tasks;

import game.ui.event.ButtonListener;

/** A button listener written as run(). */
public interface Callback extends ButtonListener {
    void run();

    @Override
    default void onPulse() {
        run();
    }
}
