/*
 * Binds the transaction_item layout, a LinearLayout row with four TextViews and an ImageView, to a
 * typed object. The inflate overloads produce the tree and delegate to bind. bind checks the five
 * children in field order and calls the private constructor only if all exist. Otherwise it throws
 * NullPointerException with the resource name of the first absent view.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Only bind calls this, so every field holds a found, non-null view.
   */
  private TransactionItemBinding(@NonNull final LinearLayout root,
      @NonNull final TextView amountTextView, @NonNull final ImageView chevron,
      @NonNull final TextView dateTextView, @NonNull final TextView offerTextView,
      @NonNull final TextView statusTextView) {
    this.root = root;
    this.amountTextView = amountTextView;
    this.chevron = chevron;
    this.dateTextView = dateTextView;
    this.offerTextView = offerTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent;
    // the addView below then attaches it when attachToParent is true, which requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break reports the right view; for example, if
      // chevron and statusTextView are both absent, the message names chevron.
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new TransactionItemBinding((LinearLayout) rootView, amountTextView, chevron, dateTextView,
          offerTextView, statusTextView);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
