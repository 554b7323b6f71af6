/*
 * Binds the activity_self_care_list layout: a CoordinatorLayout root, also exposed as
 * contentLayout, holding one fragment container. inflate defers to inflateAndAttach, which
 * inflates, optionally attaches and calls bind. bind checks that the container exists under the
 * root and returns an instance, or throws naming the missing id.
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

public final class ActivitySelfCareListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final FragmentContainerView selfCareNavHostFragment;

  private ActivitySelfCareListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout,
      @NonNull FragmentContainerView selfCareNavHostFragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.selfCareNavHostFragment = selfCareNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCareListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_self_care_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCareListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before the
      // container is searched.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      // The resource id is self_care_nav_host_fragment, so a missing container is reported as
      // id/self_care_nav_host_fragment.
      id = R.id.self_care_nav_host_fragment;
      FragmentContainerView selfCareNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (selfCareNavHostFragment == null) {
        break missingId;
      }

      return new ActivitySelfCareListBinding((CoordinatorLayout) rootView, contentLayout,
          selfCareNavHostFragment);
    }
    // getResourceName supplies the readable name that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
