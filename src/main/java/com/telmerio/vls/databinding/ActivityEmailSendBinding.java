/*
 * Binds the activity_email_send layout, whose CoordinatorLayout root is exposed both through
 * getRoot and as coordinatorLayout, plus a single FragmentContainerView child. inflate reads the
 * layout and hands the root to bind. bind casts the root, looks up the fragment container and
 * fails with a NullPointerException naming the id if it is absent.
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

public final class ActivityEmailSendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Same object as getRoot, set by bind from the root view rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView emailSendFragment;

  private ActivityEmailSendBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView emailSendFragment) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.emailSendFragment = emailSendFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      missingId: {
          // This cast runs before any lookup, so a root of the wrong type throws
          // ClassCastException before the missing-view check is reached.
          CoordinatorLayout root = (CoordinatorLayout) rootView;

          id = R.id.emailSendFragment;
          FragmentContainerView emailSendFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
          if (emailSendFragment == null) {
              break missingId;
          }

          // The local root fills both the root and the coordinatorLayout parameters.
          return new ActivityEmailSendBinding(root, root, emailSendFragment);
      }
      // emailSendFragment is the only lookup, so this message always names that id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
