/*
 * Inflates or binds the activity_payments layout and exposes two views: the root
 * CoordinatorLayout, as coordinator, and the paymentsFragment container beneath it. Each inflate
 * path hands its result to bind, which is the single place that checks the container exists and
 * types the root.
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

public final class ActivityPaymentsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView paymentsFragment;

  private ActivityPaymentsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView paymentsFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.paymentsFragment = paymentsFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentsBinding bind(View rootView) {
    int id;
    missingId: {
      // Casting first means a non-CoordinatorLayout root throws ClassCastException before the
      // container is searched for. coordinator simply aliases the root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.paymentsFragment;
      FragmentContainerView paymentsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsFragment == null) {
        break missingId;
      }

      return new ActivityPaymentsBinding((CoordinatorLayout) rootView, coordinator, paymentsFragment);
    }
    // Only a failed container lookup reaches here, so id is always the container's id when it is
    // named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
