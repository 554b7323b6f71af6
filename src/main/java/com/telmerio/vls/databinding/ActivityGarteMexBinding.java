/*
 * Wraps an inflated layout in an object that holds typed references to its root CoordinatorLayout
 * and to one FragmentContainerView child. Both inflate overloads pass the new view tree to bind.
 * bind looks up the child and, if the layout lacks it, fails straight away with a
 * NullPointerException that names the missing resource.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * All fields are final and set once by the private constructor, so an instance always points at a
 * single view tree; instances come only from inflate or bind.
 */
public final class ActivityGarteMexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView garteMexFragment;

  private ActivityGarteMexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView garteMexFragment) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.garteMexFragment = garteMexFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarteMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarteMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach, and then adds the
    // view itself; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_station_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarteMexBinding bind(@NonNull View rootView) {
    // The root itself is used as coordinatorLayout, so this field and getRoot return the same
    // instance; the cast throws ClassCastException if the root is some other type.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

    FragmentContainerView garteMexFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.garteMexFragment);
    if (garteMexFragment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.garteMexFragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityGarteMexBinding((CoordinatorLayout) rootView, coordinatorLayout,
        garteMexFragment);
  }
}
