// Stand-in for the DivKit scale transition.
package ui.transition.effects;

public class ScaleTransition extends TransitionBase {
    public ScaleTransition(float scale, float pivotX, float pivotY, int mask, Object marker) {}
}
