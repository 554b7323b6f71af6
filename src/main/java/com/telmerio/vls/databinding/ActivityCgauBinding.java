/*
 * Inflates the activity_cgau layout, or binds an existing root, and exposes its fragment container
 * as a typed field. Both inflate overloads end in bind, which checks for the container and casts
 * the root to CoordinatorLayout.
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

public final class ActivityCgauBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView cgauFragment;

  private ActivityCgauBinding(CoordinatorLayout rootView,
      FragmentContainerView cgauFragment) {
    this.rootView = rootView;
    this.cgauFragment = cgauFragment;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityCgauBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCgauBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params. The view is attached by
    // hand afterwards, so a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cgau, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCgauBinding bind(View rootView) {
    int id;
    // On a failed lookup, control breaks here to the error path, which turns the last tried id
    // into its resource name for the exception message.
    missingId: {
      id = R.id.cgauFragment;
      FragmentContainerView cgauFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (cgauFragment == null) {
        break missingId;
      }

      return new ActivityCgauBinding((CoordinatorLayout) rootView, cgauFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
