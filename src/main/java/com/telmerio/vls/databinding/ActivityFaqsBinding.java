/*
 * Binds the activity_faqs layout, whose CoordinatorLayout root doubles as the coordinatorLayout
 * field, plus one FrameLayout child. inflate reads the layout and hands its root to bind. bind
 * casts the root, finds the container by id and throws a NullPointerException with the id's
 * resource name if it is missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFaqsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Identical to getRoot: bind passes the root view for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout faqsContainer;

  private ActivityFaqsBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout faqsContainer) {
    this.root = root;
    this.coordinatorLayout = coordinatorLayout;
    this.faqsContainer = faqsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
      int id;
      missingId: {
          // The cast precedes the lookup, so a root of another type fails with ClassCastException
          // before the container is searched for.
          CoordinatorLayout root = (CoordinatorLayout) rootView;

          // The id is faqs_container while the field is faqsContainer, so renaming in the layout
          // means changing this line.
          id = R.id.faqs_container;
          FrameLayout faqsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
          if (faqsContainer == null) {
              break missingId;
          }

          return new ActivityFaqsBinding(root, root, faqsContainer);
      }
      // Only faqs_container can be missing here, so it is always the name reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
