/*
 * Binds the badge item layout to typed fields for a LinearLayout root. Its children are a card
 * view, an inner item layout, price, description and name text views, and a logo image. inflate
 * builds the tree and passes it to bind, which resolves the six children by id in order and
 * throws, naming the first missing one, when any is absent. Instances keep only the final view
 * references.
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

/**
 * bind is the only caller of the private constructor, and it checks each reference first, so no
 * field is ever null.
 */
public final class BadgeItemBinding implements ViewBinding {
  /**
   * The root is a different object from badgeItemLayout: the latter is found by id among the
   * root's descendants.
   */
  private final LinearLayout root;

  public final CardView badgeCardView;

  public final LinearLayout badgeItemLayout;

  public final TextView badgePrice;

  public final TextView descriptionTextView;

  public final ImageView logoButton;

  public final TextView nameTextView;

  private BadgeItemBinding(LinearLayout root, CardView badgeCardView,
      LinearLayout badgeItemLayout, TextView badgePrice,
      TextView descriptionTextView, ImageView logoButton,
      TextView nameTextView) {
    this.root = root;
    this.badgeCardView = badgeCardView;
    this.badgeItemLayout = badgeItemLayout;
    this.badgePrice = badgePrice;
    this.descriptionTextView = descriptionTextView;
    this.logoButton = logoButton;
    this.nameTextView = nameTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BadgeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static BadgeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; a non-null parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover descendants of rootView only, so a child id that is set on the root itself would
   * not be found.
   */
  public static BadgeItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badgeCardView;
      CardView badgeCardView = ViewBindings.findChildViewById(rootView, id);
      if (badgeCardView == null) {
        break missingId;
      }

      id = R.id.badgeItemLayout;
      LinearLayout badgeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeItemLayout == null) {
        break missingId;
      }

      // For example, with badgePrice missing, id remains R.id.badgePrice, the last three lookups
      // are skipped, and the message names badgePrice.
      id = R.id.badgePrice;
      TextView badgePrice = ViewBindings.findChildViewById(rootView, id);
      if (badgePrice == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.logoButton;
      ImageView logoButton = ViewBindings.findChildViewById(rootView, id);
      if (logoButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new BadgeItemBinding((LinearLayout) rootView, badgeCardView, badgeItemLayout,
          badgePrice, descriptionTextView, logoButton, nameTextView);
    }
    // The id of the failed lookup becomes a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
