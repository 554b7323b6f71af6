/*
 * Binds the subscription termination comment layout to typed fields: a LinearLayout holding an
 * InputText for the comment and a validate button. inflate builds the tree from
 * R.layout.fragment_self_care_subscription_terminate_comment and passes its top view to bind. bind
 * requires both children before calling the private constructor.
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

import com.telmerio.cyclocity.vls.core.widget.InputText;
import com.telmerio.vls.luxembourg.R;

public final class FragmentSelfCareSubscriptionTerminateCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the top view in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from the id comment; a view with that id of a class other than InputText makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final InputText commentInput;

  @NonNull
  public final Button validateButton;

  private FragmentSelfCareSubscriptionTerminateCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull InputText commentInput,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.commentInput = commentInput;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfCareSubscriptionTerminateCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionTerminateCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view for bind instead of
    // the parent.
    final View root = inflater.inflate(R.layout.fragment_self_care_subscription_terminate_comment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfCareSubscriptionTerminateCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.comment;
      InputText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // Checked after the comment input, so when both views are missing, the message names only
      // R.id.comment.
      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new FragmentSelfCareSubscriptionTerminateCommentBinding((LinearLayout) rootView,
          rootLayout, commentInput, validateButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
