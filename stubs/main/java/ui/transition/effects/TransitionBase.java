// Stand-in for the AndroidX Visibility transition.
package ui.transition.effects;

import ui.transition.core.Transition;

public abstract class TransitionBase extends Transition {
}
