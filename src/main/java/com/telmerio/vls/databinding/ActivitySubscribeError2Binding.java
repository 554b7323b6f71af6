/*
 * Binds the second error layout, exposing only its CoordinatorLayout root through getRoot. Both
 * inflate overloads end in bind, which needs no child lookups because the binding holds no other
 * views.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.luxembourg.R;

public final class ActivitySubscribeError2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivitySubscribeError2Binding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeError2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeError2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_error_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeError2Binding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException labelled with the parameter name before any cast
    // is tried; a non-null root that is not a CoordinatorLayout throws ClassCastException on the
    // next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySubscribeError2Binding((CoordinatorLayout) rootView);
  }
}
