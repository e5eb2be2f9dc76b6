/*
 * Gathers, for one view transition, the host, request, animation, view, parent group and options
 * in final public fields. It is typed as a TransitionTracker observer but declares no behavior
 * beyond holding these references, all fixed at construction.
 */
package ui.transition;

import android.view.View;
import android.view.ViewGroup;

import ui.anim.TransitionTracker;
import ui.request.TransitionOptions;
import ui.request.TransitionRequest;
import ui.spec.TransitionAnimation;

public final class ViewTransitionState implements TransitionTracker.Observer {
   public final ViewTransitionHost host;
   public final TransitionRequest request;
   public final TransitionAnimation animation;
   public final View view;
   public final ViewGroup parent;
   public final TransitionOptions options;

   public ViewTransitionState(ViewTransitionHost host, TransitionRequest request, TransitionAnimation animation, View view, ViewGroup parent, TransitionOptions options) {
      this.host = host;
      this.request = request;
      this.animation = animation;
      this.view = view;
      this.parent = parent;
      this.options = options;
   }
}
