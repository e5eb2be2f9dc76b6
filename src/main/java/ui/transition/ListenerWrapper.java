/*
 * Wraps a ListenerTarget as a Listener, storing only the delegate given to the constructor.
 */
package ui.transition;

import ui.listener.Listener;
import ui.listener.ListenerTarget;

public final class ListenerWrapper implements Listener {
   final ListenerTarget delegate;

   public ListenerWrapper(ListenerTarget delegate) {
      this.delegate = delegate;
   }
}
