/*
 * Binds the subscription_item layout, a LinearLayout row with four TextViews and an ImageView, to
 * one typed object. The inflate overloads build the tree and delegate to bind. bind finds each
 * child by id and either constructs the binding or throws NullPointerException naming the first
 * absent view.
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

public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateEndTextView;

  @NonNull
  public final TextView dateStartTextView;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final TextView offerCodeTextView;

  @NonNull
  public final TextView subscriptionIdTextView;

  /**
   * Private, so instances come only from bind, after every child was found.
   */
  private SubscriptionItemBinding(@NonNull final LinearLayout root,
      @NonNull final TextView dateEndTextView, @NonNull final TextView dateStartTextView,
      @NonNull final ImageView icChevron, @NonNull final TextView offerCodeTextView,
      @NonNull final TextView subscriptionIdTextView) {
    this.root = root;
    this.dateEndTextView = dateEndTextView;
    this.dateStartTextView = dateStartTextView;
    this.icChevron = icChevron;
    this.offerCodeTextView = offerCodeTextView;
    this.subscriptionIdTextView = subscriptionIdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is left detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens through addView below; a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // SubscriptionMapItemBinding uses the same id names, but each lookup searches under this
      // rootView, so only this layout's views are found.
      id = R.id.dateEndTextView;
      TextView dateEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateEndTextView == null) {
        break missingId;
      }

      id = R.id.dateStartTextView;
      TextView dateStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateStartTextView == null) {
        break missingId;
      }

      // Lookups run in field order; for example, with icChevron and offerCodeTextView both
      // missing, the message names icChevron.
      id = R.id.icChevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.offerCodeTextView;
      TextView offerCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerCodeTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionIdTextView;
      TextView subscriptionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SubscriptionItemBinding((LinearLayout) rootView, dateEndTextView, dateStartTextView,
          icChevron, offerCodeTextView, subscriptionIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
