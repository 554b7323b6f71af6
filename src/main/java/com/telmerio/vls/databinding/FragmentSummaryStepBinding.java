/*
 * Binds the summary step layout: a CardSubscriptionDetail view and a validate button under a
 * LinearLayout root. The inflate methods create the tree and pass its root to bind. bind finds the
 * detail view first and then the button, and throws an exception naming the first id that is
 * absent. The returned binding keeps final references to those views for the caller to fill in and
 * listen on.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;
import com.telmerio.vls.utils.CardSubscriptionDetail;

/**
 * A view binding utility class for 'fragment_summary_step.xml' layout file.
 */
public final class FragmentSummaryStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as the app's own CardSubscriptionDetail, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final CardSubscriptionDetail cardSubscriptionDetail;

  @NonNull
  public final Button validateStepSummaryButton;

  private FragmentSummaryStepBinding(@NonNull LinearLayout rootView,
      @NonNull CardSubscriptionDetail cardSubscriptionDetail,
      @NonNull Button validateStepSummaryButton) {
    this.root = rootView;
    this.cardSubscriptionDetail = cardSubscriptionDetail;
    this.validateStepSummaryButton = validateStepSummaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSummaryStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Attaching to parent is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_summary_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryStepBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cardSubscriptionDetail;
      // findChildViewById is generic, so the assignment casts the found view. A view under this id
      // that is not a CardSubscriptionDetail fails with ClassCastException, not with the
      // missing-view error.
      CardSubscriptionDetail cardSubscriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscriptionDetail == null) {
        break missingId;
      }

      id = R.id.validateStepSummaryButton;
      Button validateStepSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (validateStepSummaryButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentSummaryStepBinding((LinearLayout) rootView, cardSubscriptionDetail,
          validateStepSummaryButton);
    }
    // Turns the failed id into its package:id/entry name. If both views are absent, the detail
    // view's id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
