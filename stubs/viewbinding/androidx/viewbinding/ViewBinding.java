/*
 * Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding runtime),
 * which no registry reachable here serves: the one interface that the app's *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** The outermost view of the layout. */
  @NonNull
  View getRoot();
}
