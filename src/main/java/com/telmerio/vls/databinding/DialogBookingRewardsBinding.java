/*
 * Binds the dialog_booking_rewards layout, a LinearLayout with a booking Button and a cancel
 * Button. Every factory route ends in bind, which returns a binding only when both buttons are
 * found. Otherwise it throws with the first missing id.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBookingRewardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Final and set once in the private constructor, so the binding returns the same Button objects
   * for its whole lifetime. This class sets no listeners on them.
   */
  public final Button booking;

  public final Button cancel;

  private DialogBookingRewardsBinding(LinearLayout rootView, Button booking, Button cancel) {
    this.rootView = rootView;
    this.booking = booking;
    this.cancel = cancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBookingRewardsBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.dialog_booking_rewards;
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogBookingRewardsBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.booking;
      Button booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new DialogBookingRewardsBinding((LinearLayout) rootView, booking, cancel);
    }
    // id is R.id.booking if the first lookup failed, or R.id.cancel if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogBookingRewardsBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
