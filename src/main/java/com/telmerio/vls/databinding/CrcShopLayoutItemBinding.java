/*
 * Wraps an inflated shop item layout so that its two text views, image button and image are
 * reached through typed final fields instead of repeated id lookups. Both inflate paths end in
 * bind. Bind checks each required child in a fixed order and builds the holder only when all are
 * present; otherwise it throws, naming the first absent id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CrcShopLayoutItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView crcShopAdressTextView;

  public final ImageButton crcSolneRioButton;

  public final ImageView crcShopImageView;

  /**
   * Set from the same cast root as rootView, so both fields point at one RelativeLayout.
   */
  public final RelativeLayout rootLayout;

  public final TextView titleTextView;

  private CrcShopLayoutItemBinding(RelativeLayout rootView, TextView crcShopAdressTextView,
      ImageButton crcSolneRioButton, ImageView crcShopImageView, RelativeLayout rootLayout,
      TextView titleTextView) {
    this.rootView = rootView;
    this.crcShopAdressTextView = crcShopAdressTextView;
    this.crcSolneRioButton = crcSolneRioButton;
    this.crcShopImageView = crcShopImageView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CrcShopLayoutItemBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while attaching is
    // left to the addView below; a null parent, as inflate passes, skips both.
    View root = inflater.inflate(R.layout.crc_shop_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CrcShopLayoutItemBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static CrcShopLayoutItemBinding bind(View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.crcShopAdressTextView;
      TextView crcShopAdressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crcShopAdressTextView == null) {
        break missingId;
      }

      id = R.id.crcSolneRioButton;
      ImageButton crcSolneRioButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (crcSolneRioButton == null) {
        break missingId;
      }

      id = R.id.crcShopImageView;
      ImageView crcShopImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crcShopImageView == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if the top view is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The titleTextView field is filled from the crcShopTitleTextView id, so renaming either one
      // must keep this pairing.
      id = R.id.crcShopTitleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CrcShopLayoutItemBinding((RelativeLayout) rootView, crcShopAdressTextView,
          crcSolneRioButton, crcShopImageView, rootLayout, titleTextView);
    }
    // Reached only through a break, with id holding the failed lookup; for example, if the button
    // is absent, id is R.id.crcSolneRioButton and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
