// Stand-in for the AndroidX Transition.
package ui.transition.core;

public abstract class Transition {
}
