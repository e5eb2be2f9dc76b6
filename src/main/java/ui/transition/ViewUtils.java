/*
 * Helpers for a disabled flag kept in a view tag and for Binding lists, with public methods
 * forwarding to private ones. A view has a disabled ancestor when any ViewGroup above it holds the
 * tag set to true. Bindings can be filtered by a Boolean their source gives for a key. They can
 * also all receive an event when the view is an EventView.
 */
package ui.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import com.jalrinor.alchemix.R;

import app.callbacks.Callback;
import ui.binding.ValueKey;
import ui.spec.Binding;
import ui.view.EventView;

import kotlin.collections.CollectionsKt;

public abstract class ViewUtils {
   public static final void setDisabledTag(View view, Boolean value) {
      writeDisabledTag(view, value);
   }

   public static final boolean hasDisabledAncestor(View view) {
      return hasDisabledParent(view);
   }

   public static final void dispatchEvent(View view, List list, ValueKey event, Callback callback) {
      dispatchToEach(view, list, event, callback);
   }

   public static final List filterEnabled(List list, ValueKey key) {
      return collectEnabled(list, key);
   }

   private static final void dispatchToEach(View view, List list, ValueKey event, Callback callback) {
      // Only EventView instances dispatch; any other view, or a null list, does nothing.
      if (view instanceof EventView) {
         if (list != null) {
            for (Binding binding : (List<Binding>)list) {
               binding.source.dispatch(event, callback);
            }
         }

      }
   }

   /**
    * Keeps bindings whose source reports true for key. A null value throws on unboxing, and a null
    * list yields CollectionsKt.emptyList() instead of a new list.
    */
   private static final List collectEnabled(List list, ValueKey key) {
      List result;
      if (list != null) {
         result = new ArrayList<>();

         for (Object element : (Iterable)list) {
            if ((Boolean)((Binding)element).source.get(key)) {
               result.add(element);
            }
         }
      } else {
         result = CollectionsKt.emptyList();
      }

      return result;
   }

   static final void writeDisabledTag(View view, Boolean value) {
      // Storing null clears the flag, which then reads as false.
      view.setTag(R.id.disabledTag, value);
   }

   private static final boolean readDisabledTag(View view) {
      Object tag = view.getTag(R.id.disabledTag);
      Boolean value;
      if (tag instanceof Boolean) {
         value = (Boolean)tag;
      } else {
         value = null;
      }

      // A missing tag, or one holding a non-Boolean, counts as not disabled.
      return value != null ? value : false;
   }

   /**
    * Walks up the parents recursively, stopping when a parent is null or is not a ViewGroup.
    */
   private static final boolean hasDisabledParent(View view) {
      ViewParent parent = view.getParent();
      ViewGroup group;
      if (parent instanceof ViewGroup) {
         group = (ViewGroup)parent;
      } else {
         group = null;
      }

      if (group == null) {
         return false;
      } else {
         // Only ancestors' tags are read, never the view's own, and the || stops at the first
         // disabled ancestor.
         return readDisabledTag(group) || hasDisabledParent(group);
      }
   }
}
