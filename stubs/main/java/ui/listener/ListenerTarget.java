// Stand-in for a DivKit listener target.
package ui.listener;

public interface ListenerTarget {
}
