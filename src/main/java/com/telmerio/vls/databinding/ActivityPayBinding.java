/*
 * Binds the activity_pay layout, whose one checked view is a fragment container under a
 * CoordinatorLayout root. inflate forwards to inflateAndAttach, which inflates, optionally
 * attaches and calls bind. bind returns an instance or throws naming the missing id.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView payFragment;

  private ActivityPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView payFragment) {
    this.rootView = rootView;
    this.payFragment = payFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's layout params from, and
    // nothing is attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payFragment;
      FragmentContainerView payFragment = ViewBindings.findChildViewById(rootView, id);
      if (payFragment == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing payFragment is reported
      // whatever the root type.
      return new ActivityPayBinding((CoordinatorLayout) rootView, payFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, for example one ending in
    // id/payFragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
