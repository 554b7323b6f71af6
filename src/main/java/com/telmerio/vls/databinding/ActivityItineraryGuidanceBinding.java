/*
 * Inflates or binds the activity_itinerary_guidance layout, whose root is a FragmentContainerView
 * returned by getRoot and also stored as fragmentContainer, the same object. bind does no child
 * lookup, so its only failures are a null root, which it rejects explicitly, and a root of another
 * type, which fails the cast.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.luxembourg.R;

public final class ActivityItineraryGuidanceBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityItineraryGuidanceBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityItineraryGuidanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityItineraryGuidanceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_itinerary_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityItineraryGuidanceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityItineraryGuidanceBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
