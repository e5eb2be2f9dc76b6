package game.tasks;

import game.ui.event.BubbleListener;

/** A button listener written as run(). */
public interface Callback extends BubbleListener {
    void run();

    @Override
    default void onPulse() {
        run();
    }
}
