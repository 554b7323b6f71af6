/*
 * Binds one trip detail info card: a CardView holding two image views and title and value text
 * views. The inflate methods create the card and pass its root to bind. bind finds the four
 * children in a fixed order and then casts the root to CardView. A missing child stops bind with
 * an exception that names its id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * A view binding utility class for 'trip_detail_infos_item.xml' layout file.
 */
public final class TripDetailInfosItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView iconInfoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private TripDetailInfosItemBinding(@NonNull CardView rootView, @NonNull ImageView iconImageView,
      @NonNull ImageView iconInfoImageView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.root = rootView;
    this.iconImageView = iconImageView;
    this.iconInfoImageView = iconInfoImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TripDetailInfosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the card's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned. When attachToParent is true, it is
    // added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.trip_detail_infos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailInfosItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order is icon, info icon, title, value, so if several are missing, only the first
      // in this order is reported.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconInfoImageView;
      ImageView iconInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups return views. The cast to CardView happens only here,
      // after the children are checked.
      return new TripDetailInfosItemBinding((CardView) rootView, iconImageView, iconInfoImageView,
          titleTextView, valueTextView);
    }
    // For example, a card without its value view yields a message whose name ends in
    // id/valueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
