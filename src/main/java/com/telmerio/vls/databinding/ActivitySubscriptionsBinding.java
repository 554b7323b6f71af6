/*
 * Inflates the activity_subscriptions layout, or binds an existing root, and exposes the root
 * CoordinatorLayout as coordinator and the subscriptions fragment container found under it. The
 * short inflate overload uses no parent and no attachment. The long one attaches on request. Both
 * pass the result to bind, which throws when the container is absent.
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

public final class ActivitySubscriptionsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final FragmentContainerView subscriptionsFragment;

  private ActivitySubscriptionsBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FragmentContainerView subscriptionsFragment) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.subscriptionsFragment = subscriptionsFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySubscriptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySubscriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here, and addView is called separately when
    // attachToParent is true, which fails with a null parent.
    View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySubscriptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is typed first, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before the lookup. coordinator aliases the stored root.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.subscriptionsFragment;
      FragmentContainerView subscriptionsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsFragment == null) {
        break missingId;
      }

      return new ActivitySubscriptionsBinding((CoordinatorLayout) rootView, coordinator, subscriptionsFragment);
    }
    // Reached by break after a failed lookup. id holds the subscriptions container's id, converted
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
