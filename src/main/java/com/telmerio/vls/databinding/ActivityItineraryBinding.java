/*
 * Wraps the activity_itinerary layout, whose root is itself a FragmentContainerView, so bind has
 * no child lookups and cannot fail for a missing view. inflate reads the layout and hands the root
 * to bind, which exposes it through both getRoot and fragmentContainer.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityItineraryBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  /**
   * The same object as getRoot, filled from the root view by bind.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityItineraryBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItineraryBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check makes a null root
    // fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityItineraryBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
