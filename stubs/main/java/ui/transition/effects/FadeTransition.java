// Stand-in for the DivKit fade transition.
package ui.transition.effects;

public class FadeTransition extends TransitionBase {
    public FadeTransition(float alpha) {}

    public void setDirection(int mode) {}
}
