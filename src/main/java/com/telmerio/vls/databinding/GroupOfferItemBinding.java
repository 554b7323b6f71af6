/*
 * Binds an offer item layout with a LinearLayout root, a title, a description, a learn-more text
 * and an inner offerLayout. inflate builds the tree and bind finds the four children, throwing an
 * error that names the first one missing.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupOfferItemBinding implements ViewBinding {
  /**
   * This is the outermost view, returned by getRoot. It is a separate object from offerLayout,
   * which is found by id inside the tree.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private; only bind creates instances, once every lookup has returned
   * non-null.
   */
  private GroupOfferItemBinding(@NonNull LinearLayout root,
      @NonNull TextView descriptionTextView, @NonNull TextView learnMore,
      @NonNull LinearLayout offerLayout, @NonNull TextView titleTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.learnMore = learnMore;
    this.offerLayout = offerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent, so the root gets no layout params from its layout_ attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOfferItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A lookup that returns null breaks out with id still set to that view, so the lines after the
    // block report it.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.learnMore);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.offerLayout);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a LinearLayout.
      return new GroupOfferItemBinding((LinearLayout) rootView, descriptionTextView, learnMore,
          offerLayout, titleTextView);
    }
    // For example, if learnMore is missing, the description lookup has already passed and the
    // message ends in id/learnMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
