/*
 * Inflates or binds the activity_trips layout and exposes the root CoordinatorLayout as
 * coordinator together with the trips fragment container beneath it. Both inflate overloads route
 * through bind, where the container must be found and the root must be a CoordinatorLayout for a
 * binding to be returned.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class ActivityTripsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView tripsFragment;

  private ActivityTripsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView tripsFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.tripsFragment = tripsFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityTripsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTripsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The new view is built with the parent's layout params but left unattached. It is added only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTripsBinding bind(View rootView) {
    int id;
    missingId: {
      // Because this cast precedes the lookup, a wrongly typed root throws ClassCastException
      // rather than the missing-view exception. coordinator and the root are the same object.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.tripsFragment;
      FragmentContainerView tripsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tripsFragment == null) {
        break missingId;
      }

      return new ActivityTripsBinding((CoordinatorLayout) rootView, coordinator, tripsFragment);
    }
    // id is the trips container's id at this point, and it is resolved to a resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
