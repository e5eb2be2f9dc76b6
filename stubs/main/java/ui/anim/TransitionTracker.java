// Stand-in for the DivKit transition tracker.
package ui.anim;

public interface TransitionTracker {
    interface Observer {
    }
}
