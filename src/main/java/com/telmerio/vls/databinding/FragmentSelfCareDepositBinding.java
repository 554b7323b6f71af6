/*
 * Holds typed references to the views of the fragment_self_care_deposit layout. These are a title,
 * a rubric title, a message, a document image and a document count text, plus cancel, modify,
 * validate, join-now and join-later buttons and the selfCareDepositButtonsLayout LinearLayout.
 * inflate creates the view tree and passes it to bind, which can also wrap an existing tree. bind
 * resolves the eleven ids in a fixed order and throws on the first that is missing, so no instance
 * is built with a null view. The root must be a ConstraintLayout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * The private constructor makes bind the only way to obtain one, and every field is final once
 * set.
 */
public final class FragmentSelfCareDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound as its own field besides the individual buttons, so the container and the buttons can be
   * addressed separately.
   */
  @NonNull
  public final LinearLayout selfCareDepositButtonsLayout;

  @NonNull
  public final Button selfCareDepositCancelButton;

  @NonNull
  public final ImageView selfCareDepositDocumentImage;

  @NonNull
  public final Button selfCareDepositJoinLaterButton;

  @NonNull
  public final Button selfCareDepositJoinNowButton;

  @NonNull
  public final TextView selfCareDepositMessage;

  @NonNull
  public final Button selfCareDepositModifyButton;

  @NonNull
  public final TextView selfCareDepositRubricTitle;

  @NonNull
  public final TextView selfCareDepositTitle;

  @NonNull
  public final Button selfCareDepositValidateButton;

  @NonNull
  public final TextView selfCareDocumentCountText;

  private FragmentSelfCareDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout selfCareDepositButtonsLayout,
      @NonNull Button selfCareDepositCancelButton,
      @NonNull ImageView selfCareDepositDocumentImage,
      @NonNull Button selfCareDepositJoinLaterButton,
      @NonNull Button selfCareDepositJoinNowButton, @NonNull TextView selfCareDepositMessage,
      @NonNull Button selfCareDepositModifyButton,
      @NonNull TextView selfCareDepositRubricTitle, @NonNull TextView selfCareDepositTitle,
      @NonNull Button selfCareDepositValidateButton,
      @NonNull TextView selfCareDocumentCountText) {
    this.root = rootView;
    this.selfCareDepositButtonsLayout = selfCareDepositButtonsLayout;
    this.selfCareDepositCancelButton = selfCareDepositCancelButton;
    this.selfCareDepositDocumentImage = selfCareDepositDocumentImage;
    this.selfCareDepositJoinLaterButton = selfCareDepositJoinLaterButton;
    this.selfCareDepositJoinNowButton = selfCareDepositJoinNowButton;
    this.selfCareDepositMessage = selfCareDepositMessage;
    this.selfCareDepositModifyButton = selfCareDepositModifyButton;
    this.selfCareDepositRubricTitle = selfCareDepositRubricTitle;
    this.selfCareDepositTitle = selfCareDepositTitle;
    this.selfCareDepositValidateButton = selfCareDepositValidateButton;
    this.selfCareDocumentCountText = selfCareDocumentCountText;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller places getRoot() into the
   * hierarchy, for instance by returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentSelfCareDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so it returns the layout's root and not parent. Attaching happens
   * through addView only when asked, and then parent must be non-null or addView throws
   * NullPointerException. A supplied parent also gives the root its layout params.
   */
  @NonNull
  public static FragmentSelfCareDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_self_care_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView in field order, so with several views missing the error names
   * only the first; a rootView that is not a ViewGroup fails on selfCareDepositButtonsLayout.
   */
  @NonNull
  public static FragmentSelfCareDepositBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.selfCareDepositButtonsLayout;
      LinearLayout selfCareDepositButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositButtonsLayout == null) {
        break missingId;
      }

      id = R.id.selfCareDepositCancelButton;
      Button selfCareDepositCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositCancelButton == null) {
        break missingId;
      }

      id = R.id.selfCareDepositDocumentImage;
      ImageView selfCareDepositDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositDocumentImage == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinLaterButton;
      Button selfCareDepositJoinLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinLaterButton == null) {
        break missingId;
      }

      id = R.id.selfCareDepositJoinNowButton;
      Button selfCareDepositJoinNowButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositJoinNowButton == null) {
        break missingId;
      }

      id = R.id.selfCareDepositMessage;
      TextView selfCareDepositMessage = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositMessage == null) {
        break missingId;
      }

      id = R.id.selfCareDepositModifyButton;
      Button selfCareDepositModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositModifyButton == null) {
        break missingId;
      }

      id = R.id.selfCareDepositRubricTitle;
      TextView selfCareDepositRubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositRubricTitle == null) {
        break missingId;
      }

      id = R.id.selfCareDepositTitle;
      TextView selfCareDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositTitle == null) {
        break missingId;
      }

      id = R.id.selfCareDepositValidateButton;
      Button selfCareDepositValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDepositValidateButton == null) {
        break missingId;
      }

      id = R.id.selfCareDocumentCountText;
      TextView selfCareDocumentCountText = ViewBindings.findChildViewById(rootView, id);
      if (selfCareDocumentCountText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is of a type other than ConstraintLayout.
      return new FragmentSelfCareDepositBinding((ConstraintLayout) rootView,
          selfCareDepositButtonsLayout, selfCareDepositCancelButton, selfCareDepositDocumentImage,
          selfCareDepositJoinLaterButton, selfCareDepositJoinNowButton, selfCareDepositMessage,
          selfCareDepositModifyButton, selfCareDepositRubricTitle, selfCareDepositTitle,
          selfCareDepositValidateButton, selfCareDocumentCountText);
    }
    // Turns the numeric id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
