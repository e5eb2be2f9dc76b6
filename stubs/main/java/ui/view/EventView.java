// Stand-in for the DivKit view that takes events.
package ui.view;

public interface EventView {
}
