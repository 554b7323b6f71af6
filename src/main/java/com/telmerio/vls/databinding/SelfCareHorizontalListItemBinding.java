/*
 * Binds the self_care_horizontal_list_item layout, rooted at a CardView, to an ImageView and a
 * TextView. Both inflation paths end in bind, which looks up picto and then titleTextView and
 * builds the binding only if both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfCareHorizontalListItemBinding implements ViewBinding {
  private final CardView root;

  public final ImageView picto;

  public final TextView titleTextView;

  private SelfCareHorizontalListItemBinding(CardView root, ImageView picto, TextView titleTextView) {
    this.root = root;
    this.picto = picto;
    this.titleTextView = titleTextView;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static SelfCareHorizontalListItemBinding inflateAttached(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_care_horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelfCareHorizontalListItemBinding bind(View rootView) {
    // Left holding the last id tried. A missing picto is therefore reported before titleTextView
    // is even looked up, and if both are absent, only picto appears in the message.
    int id;
    missingId: {
      id = R.id.picto;
      ImageView picto = ViewBindings.findChildViewById(rootView, id);
      if (picto == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast of the root to CardView throws ClassCastException on any other root type; it runs
      // only once both children are found.
      return new SelfCareHorizontalListItemBinding((CardView) rootView, picto, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SelfCareHorizontalListItemBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }
}
