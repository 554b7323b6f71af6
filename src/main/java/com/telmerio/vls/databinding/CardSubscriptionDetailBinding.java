/*
 * Inflates the card_subscription_detail layout, or binds an existing root, and exposes five text
 * views and two linear layouts as typed fields. Several field names differ from their ids, e.g.
 * priceTextView is read from priceTV and renewLayout from renew_layout, so the ids in bind and the
 * field names are kept separately. bind needs all seven views and a FrameLayout root.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class CardSubscriptionDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView priceTextView;

  /**
   * Holds the renewal row. renewalTextView is still looked up from the root on its own, not
   * through this layout.
   */
  public final LinearLayout renewLayout;

  public final TextView renewalTextView;

  public final TextView subscriptionTextView;

  public final LinearLayout supportLayout;

  public final TextView supportTextView;

  public final TextView validityTextView;

  private CardSubscriptionDetailBinding(FrameLayout rootView, TextView priceTextView,
      LinearLayout renewLayout, TextView renewalTextView, TextView subscriptionTextView,
      LinearLayout supportLayout, TextView supportTextView, TextView validityTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.renewLayout = renewLayout;
    this.renewalTextView = renewalTextView;
    this.subscriptionTextView = subscriptionTextView;
    this.supportLayout = supportLayout;
    this.supportTextView = supportTextView;
    this.validityTextView = validityTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CardSubscriptionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardSubscriptionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the card itself. It is added to parent
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardSubscriptionDetailBinding bind(View rootView) {
    int id;
    // Lookups run price, renew layout, renewal, subscription, support layout, support, validity.
    // The first absent one ends the search, so with supportTV and validityTV both absent the
    // exception names supportTV alone.
    missingId: {
      id = R.id.priceTV;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.renew_layout;
      LinearLayout renewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }

      id = R.id.renewalTV;
      TextView renewalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renewalTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTextView == null) {
        break missingId;
      }

      id = R.id.support_layout;
      LinearLayout supportLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.supportTV;
      TextView supportTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityTextView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check and runs only after all seven children were found.
      return new CardSubscriptionDetailBinding((FrameLayout) rootView, priceTextView, renewLayout,
          renewalTextView, subscriptionTextView, supportLayout, supportTextView, validityTextView);
    }
    // id holds the failed lookup's id here, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
