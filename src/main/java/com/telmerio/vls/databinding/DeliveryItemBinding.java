/*
 * Binds the delivery_item layout, a ConstraintLayout holding two CardViews, two ImageViews and two
 * TextViews. bind looks up all six ids in a fixed order and stops at the first absent one, so a
 * binding is built only when every reference is present. The static inflate methods only produce
 * the view tree and delegate to bind. getRoot returns the ConstraintLayout that callers add to
 * their own hierarchy.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  /**
   * Typed as ImageView, so the view with id checkBox must be an ImageView or bind fails on the
   * assignment.
   */
  public final ImageView checkBox;

  public final ImageView imageView;

  public final CardView priceCardView;

  public final TextView priceTextView;

  public final TextView titleTextView;

  private DeliveryItemBinding(ConstraintLayout rootView, CardView cardView, ImageView checkBox,
      ImageView imageView, CardView priceCardView, TextView priceTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.priceCardView = priceCardView;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeliveryItemBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    int layoutResId = R.layout.delivery_item;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DeliveryItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run cardView, checkBox, imageView, priceCardView, priceTextView, titleTextView.
    // Example: if cardView and checkBox exist but imageView does not, the break leaves id at
    // R.id.imageView. The last three are then never looked up, so only the first gap is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceCardView;
      CardView priceCardView = ViewBindings.findChildViewById(rootView, id);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DeliveryItemBinding((ConstraintLayout) rootView, cardView, checkBox, imageView,
          priceCardView, priceTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeliveryItemBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
