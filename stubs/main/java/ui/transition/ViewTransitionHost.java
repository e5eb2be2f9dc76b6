// Stand-in for the DivKit transition host.
package ui.transition;

public interface ViewTransitionHost {
}
