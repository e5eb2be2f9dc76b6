// Stand-in for the DivKit slide transition.
package ui.transition.effects;

public class TranslateTransition extends TransitionBase {
    public TranslateTransition(float start, float end) {}
}
