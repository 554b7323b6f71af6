/*
 * Binds the dialog frame layout, rooted at a LinearLayout, to typed fields: a close image, a
 * FrameLayout slot, a GridLayout footer, a check box, a ScrollView with a message TextView, two
 * buttons and a title. Callers go through inflate or inflateWithParent, which both end in bind.
 * bind resolves the nine children by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once, so a binding stays
 * tied to one inflated tree.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * A FrameLayout reached by id lookup; it is distinct from the binding root, which is the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * Uses the androidx.gridlayout GridLayout, not the platform one; the layout must use the same
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final GridLayout dialogFooter;

  @NonNull
  public final CheckBox doNotAskAgainCheckBox;

  /**
   * The ScrollView and messageTextView are looked up independently; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final ScrollView messageContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order must match the call at the end of bind; both Button parameters and both
   * TextView parameters share types, so a swap would compile and bind the wrong view.
   */
  private FragmentDialogContainerBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView closeButton, @NonNull FrameLayout dialogContainer,
      @NonNull GridLayout dialogFooter, @NonNull CheckBox doNotAskAgainCheckBox,
      @NonNull ScrollView messageContainer, @NonNull TextView messageTextView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView titleTextView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.dialogContainer = dialogContainer;
    this.dialogFooter = dialogFooter;
    this.doNotAskAgainCheckBox = doNotAskAgainCheckBox;
    this.messageContainer = messageContainer;
    this.messageTextView = messageTextView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDialogContainerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches only through addView, so attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller gets a detached root to add elsewhere.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContainerBinding bind(@NonNull View rootView) {
    int id;
    // The break target skips the return, and id still holds the last id searched when the
    // exception is built.
    missingId: {
      id = R.id.closeButton;
      // A null result means no child has this id; a found view of another class fails at this
      // assignment with ClassCastException instead.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialogFooter;
      GridLayout dialogFooter = ViewBindings.findChildViewById(rootView, id);
      if (dialogFooter == null) {
        break missingId;
      }

      id = R.id.doNotAskAgainCheckBox;
      CheckBox doNotAskAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      ScrollView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every child has been found, so a wrong root class
      // fails here.
      return new FragmentDialogContainerBinding((LinearLayout) rootView, closeButton,
          dialogContainer, dialogFooter, doNotAskAgainCheckBox, messageContainer, messageTextView,
          negativeButton, positiveButton, titleTextView);
    }
    // If, for example, positiveButton is the only missing view, seven lookups succeed, id is
    // R.id.positiveButton at the break, and titleTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
