/*
 * Binds the self_care_subscription_item layout, rooted at a CardView, to a chevron image, a
 * LinearLayout and three TextViews. The three-argument factory is named inflate, so the
 * one-argument overload delegates to it with no parent and no attachment. Both paths end in bind,
 * which requires all five children and throws a NullPointerException naming the first one not
 * found.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCareSubscriptionItemBinding implements ViewBinding {
  private final CardView root;

  public final ImageView chevron;

  public final TextView endDate;

  public final LinearLayout layout;

  public final TextView startDate;

  public final TextView subscriptionName;

  /**
   * Field names are camelCase while three of the ids are snake_case (end_date, start_date,
   * subscription_name). That mapping exists only in bind, so renaming an id in the layout means
   * changing the matching R.id reference there.
   */
  private SelfCareSubscriptionItemBinding(CardView root, ImageView chevron, TextView endDate,
      LinearLayout layout, TextView startDate, TextView subscriptionName) {
    this.root = root;
    this.chevron = chevron;
    this.endDate = endDate;
    this.layout = layout;
    this.startDate = startDate;
    this.subscriptionName = subscriptionName;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates against parent without attaching, then calls addView only when attachToParent is
   * true; that case needs a non-null parent.
   */
  public static SelfCareSubscriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_care_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfCareSubscriptionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.subscription_name;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      return new SelfCareSubscriptionItemBinding((CardView) rootView, chevron, endDate, layout,
          startDate, subscriptionName);
    }
    // id still holds whichever lookup returned null. For a layout lacking only start_date,
    // chevron, end_date and layout resolve first and the message names start_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelfCareSubscriptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
