/*
 * Holds typed references into an inflated bike_accessory_subscribe_item tree: a LinearLayout root
 * and seven children, among them a Button, two CardViews, an ImageView and two TextViews. Callers
 * get an instance from inflate or inflateWithParent, which inflate the resource and then delegate
 * to bind, or by passing an existing view straight to bind. bind looks the children up in a fixed
 * order and throws on the first one not present, so a returned binding always has every field set.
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

public final class BikeAccessorySubscribeItemBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to LinearLayout; getRoot exposes it through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout badgeItemLayout;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CardView optionCardView;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final CardView priceView;

  private BikeAccessorySubscribeItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout badgeItemLayout, @NonNull Button learnMoreButton,
      @NonNull TextView nameTextView, @NonNull CardView optionCardView,
      @NonNull ImageView optionImageView, @NonNull TextView optionPrice,
      @NonNull CardView priceView) {
    this.root = root;
    this.badgeItemLayout = badgeItemLayout;
    this.learnMoreButton = learnMoreButton;
    this.nameTextView = nameTextView;
    this.optionCardView = optionCardView;
    this.optionImageView = optionImageView;
    this.optionPrice = optionPrice;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikeAccessorySubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateWithParent with no parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikeAccessorySubscribeItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives;
    // attaching happens explicitly below and needs a non-null parent.
    final View view = inflater.inflate(R.layout.bike_accessory_subscribe_item, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikeAccessorySubscribeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each null result jumps to the code after this block with id still naming the failed lookup;
    // for example, if optionPrice is missing, the first five lookups succeed and the exception
    // reports the optionPrice ID.
    missingId: {
      id = R.id.badgeItemLayout;
      LinearLayout badgeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLayout == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      // findChildViewById is generic, so a view that exists under this ID but is not a Button
      // fails with ClassCastException on assignment instead of reaching the missing-view path.
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionCardView;
      CardView optionCardView = ViewBindings.findChildViewById(rootView, id);
      if (optionCardView == null) {
        break missingId;
      }

      id = R.id.optionImageView;
      ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.optionPrice;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      id = R.id.priceView;
      CardView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new BikeAccessorySubscribeItemBinding((LinearLayout) rootView, badgeItemLayout,
          learnMoreButton, nameTextView, optionCardView, optionImageView, optionPrice, priceView);
    }
    // getResourceName gives the ID as a package:type/entry string; an ID unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
