package game.ui.listener;

import game.ui.event.BubbleListener;

/** A button listener written as onClick(). */
public interface ClickListener extends BubbleListener {
    void onClick();

    @Override
    default void onPulse() {
        onClick();
    }
}
