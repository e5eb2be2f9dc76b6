/*
 * Callback that Button.act() invokes on each frame its tryPlayPulse() check succeeds.
 */
package game.ui.event;

/** Told when its button is tapped. */
public interface ButtonListener {
    void onPulse();
}
