// Stand-in for a DivKit transition animation.
package ui.spec;

public class TransitionAnimation {
}
