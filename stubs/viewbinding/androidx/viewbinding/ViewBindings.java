/*
 * Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding runtime),
 * which no registry reachable here serves: the lookup that the app's *Binding.bind methods call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Finds views below a binding's root. */
public final class ViewBindings {
  private ViewBindings() {}

  /** The first direct or nested child of rootView with the given id, or null; rootView itself is not matched. */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      T view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
