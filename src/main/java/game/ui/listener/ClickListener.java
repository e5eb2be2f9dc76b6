/*
 * Lets a button listener be written as onClick(); the default onPulse forwards every pulse to it.
 */
package game.ui.listener;

import game.ui.event.ButtonListener;

/** A button listener written as onClick(). */
public interface ClickListener extends ButtonListener {
    void onClick();

    @Override
    default void onPulse() {
        onClick();
    }
}
