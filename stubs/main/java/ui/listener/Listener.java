// Stand-in for a DivKit listener.
package ui.listener;

public interface Listener {
}
