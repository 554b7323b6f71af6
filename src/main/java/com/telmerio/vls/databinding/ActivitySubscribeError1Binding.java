/*
 * Binds a layout whose only referenced view is its CoordinatorLayout root, so the binding has no
 * child fields and bind does no lookups. inflate creates the tree from the first error layout and
 * passes it to bind.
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

public final class ActivitySubscribeError1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivitySubscribeError1Binding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeError1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeError1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_error_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeError1Binding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name; a root
    // of any type other than CoordinatorLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySubscribeError1Binding((CoordinatorLayout) rootView);
  }
}
