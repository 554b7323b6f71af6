/*
 * Wraps an inflated bike_subscribe_item tree in typed fields: a LinearLayout root and eight
 * descendants, among them two CardViews, an ImageView, a Button and three TextViews. inflate and
 * inflateWithParent inflate the resource and hand its root to bind. bind alone calls the private
 * constructor, and only after every one of the eight ID lookups has returned a view. A missing
 * view stops binding with a NullPointerException naming its resource entry.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class BikeSubscribeItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout badgeItemLayout;

  @NonNull
  public final CardView bikeCardView;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final TextView bikePrice;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView priceView;

  @NonNull
  public final TextView statusTextView;

  private BikeSubscribeItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout badgeItemLayout, @NonNull CardView bikeCardView,
      @NonNull ImageView bikeImageView, @NonNull TextView bikePrice,
      @NonNull Button learnMoreButton, @NonNull TextView nameTextView,
      @NonNull CardView priceView, @NonNull TextView statusTextView) {
    this.root = root;
    this.badgeItemLayout = badgeItemLayout;
    this.bikeCardView = bikeCardView;
    this.bikeImageView = bikeImageView;
    this.bikePrice = bikePrice;
    this.learnMoreButton = learnMoreButton;
    this.nameTextView = nameTextView;
    this.priceView = priceView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikeSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikeSubscribeItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the bike_subscribe_item root and not parent;
    // attachment, when asked for, is done by addView below.
    final View view = inflater.inflate(R.layout.bike_subscribe_item, parent, false);

    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikeSubscribeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null: if only statusTextView is missing, seven views are found,
    // the eighth check breaks out, and id still equals R.id.statusTextView for the message.
    missingId: {
      id = R.id.badgeItemLayout;
      LinearLayout badgeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLayout == null) {
        break missingId;
      }

      id = R.id.bikeCardView;
      CardView bikeCardView = ViewBindings.findChildViewById(rootView, id);
      if (bikeCardView == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bikePrice;
      TextView bikePrice = ViewBindings.findChildViewById(rootView, id);
      if (bikePrice == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceView;
      CardView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a root of another class throws
      // ClassCastException here.
      return new BikeSubscribeItemBinding((LinearLayout) rootView, badgeItemLayout, bikeCardView,
          bikeImageView, bikePrice, learnMoreButton, nameTextView, priceView, statusTextView);
    }
    // getResourceName yields the package:type/entry form of the failed ID; an ID not known to
    // these resources throws Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
