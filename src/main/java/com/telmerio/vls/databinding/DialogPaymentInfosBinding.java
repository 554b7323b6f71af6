/*
 * Binds the dialog_payment_infos layout. It exposes the root LinearLayout, an edit Button, title,
 * name, card number and expiry TextViews, and two nested LinearLayouts named for valid and invalid
 * payment info. inflate creates the tree and passes it to bind, which looks up all seven children
 * by ID in a fixed order. The binding is produced only if every child is found; otherwise the
 * first missing one ends the lookup with a NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class DialogPaymentInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbNumber;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView name;

  /**
   * Both paymentInfosInvalidLayout and paymentInfosValidLayout are plain LinearLayouts found in
   * the same tree; the binding itself does not switch between them.
   */
  @NonNull
  public final LinearLayout paymentInfosInvalidLayout;

  @NonNull
  public final LinearLayout paymentInfosValidLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes each view only after its lookup returned non-null.
   */
  private DialogPaymentInfosBinding(@NonNull LinearLayout rootView, @NonNull TextView cbNumber,
      @NonNull Button editButton, @NonNull TextView expire, @NonNull TextView name,
      @NonNull LinearLayout paymentInfosInvalidLayout,
      @NonNull LinearLayout paymentInfosValidLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cbNumber = cbNumber;
    this.editButton = editButton;
    this.expire = expire;
    this.name = name;
    this.paymentInfosInvalidLayout = paymentInfosInvalidLayout;
    this.paymentInfosValidLayout = paymentInfosValidLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own view, which bind needs; parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_payment_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentInfosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this order: cbNumber, edit button, expire, name, invalid layout, valid
      // layout, title. For example, with nameTextView and titleTextView both absent, the search
      // stops at nameTextView and the message names only that ID.
      id = R.id.cbNumberTextView;
      TextView cbNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbNumber == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.expireTextView;
      TextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paymentInfosInvalidLayout;
      LinearLayout paymentInfosInvalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosInvalidLayout == null) {
        break missingId;
      }

      id = R.id.paymentInfosValidLayout;
      LinearLayout paymentInfosValidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfosValidLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPaymentInfosBinding((LinearLayout) rootView, cbNumber, editButton, expire,
          name, paymentInfosInvalidLayout, paymentInfosValidLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
