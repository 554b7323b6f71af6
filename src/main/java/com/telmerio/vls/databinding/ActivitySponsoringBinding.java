/*
 * Wraps the sponsoring screen layout, whose CoordinatorLayout root holds a single
 * FragmentContainerView. inflate and inflateAndAttach inflate the layout and call bind, which
 * takes the coordinator from the root and checks that the fragment container is present.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout/activity_sponsoring.xml
 */
public final class ActivitySponsoringBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as coordinatorLayout.
   */
  private final CoordinatorLayout root;

  public final CoordinatorLayout coordinatorLayout;

  public final FragmentContainerView splashScreenFragment;

  private ActivitySponsoringBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout,
      FragmentContainerView splashScreenFragment) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.splashScreenFragment = splashScreenFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root keeps no layout parameters derived from a container.
   */
  public static ActivitySponsoringBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ActivitySponsoringBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    final View rootView = inflater.inflate(R.layout.activity_sponsoring, parent, false);

    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }

  public static ActivitySponsoringBinding bind(View rootView) {
    int id;

    // The root view is the coordinator itself, so it is cast rather than looked up; a different
    // root type throws ClassCastException.
    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    id = R.id.splashScreenFragment;
    // If the container is absent, this throws a NullPointerException naming the resource id, and
    // no binding is returned.
    final FragmentContainerView splashScreenFragment = ViewBindings.findChildViewById(rootView, R.id.splashScreenFragment);

    if (splashScreenFragment == null) {
      final String missingId = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    return new ActivitySponsoringBinding(
        (CoordinatorLayout) rootView,
        coordinatorLayout,
        splashScreenFragment
        );
  }
}
