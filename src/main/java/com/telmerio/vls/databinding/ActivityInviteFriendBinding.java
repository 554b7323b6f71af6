/*
 * Inflates or binds the activity_invite_friend layout, whose root is itself the only bound view:
 * coordinator and the root are the same CoordinatorLayout object. No child lookup happens, so bind
 * cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telmerio.vls.luxembourg.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  private ActivityInviteFriendBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityInviteFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInviteFriendBinding bind(View rootView) {
    // With no child lookup that could fail, a null root is the one case checked explicitly, and it
    // is rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    return new ActivityInviteFriendBinding((CoordinatorLayout) rootView, coordinator);
  }
}
