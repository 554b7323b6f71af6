/*
 * Binds the activity_park layout: a CoordinatorLayout root, also exposed as contentLayout, holding
 * a fragment container. inflate defers to inflateAndAttach, which inflates without letting the
 * inflater attach, optionally adds the root to parent, then calls bind. bind returns an instance
 * or throws naming the missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityParkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FragmentContainerView parkFragment;

  private ActivityParkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull FragmentContainerView parkFragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.parkFragment = parkFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_park, parent, false);
    // Only reached with attachToParent true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits before the lookup, so a root of another type throws ClassCastException and
      // never reaches the missing-view message.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.parkFragment;
      FragmentContainerView parkFragment = ViewBindings.findChildViewById(rootView, id);
      if (parkFragment == null) {
        break missingId;
      }

      return new ActivityParkBinding((CoordinatorLayout) rootView, contentLayout, parkFragment);
    }
    // Reached only by break, so id is R.id.parkFragment and the message ends with id/parkFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
