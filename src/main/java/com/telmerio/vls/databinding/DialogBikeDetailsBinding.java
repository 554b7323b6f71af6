/*
 * Binds the dialog_bike_details layout: a LinearLayout root with an ImageView and four TextViews
 * for description, features, name and status. bind checks the five ids one after another and gives
 * up at the first miss. Callers therefore either receive a binding whose fields are all set or get
 * a NullPointerException naming that id. The inflate methods only create the view tree and defer
 * to bind.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBikeDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bikeDescription;

  public final TextView bikeFeatures;

  public final ImageView bikeImageView;

  public final TextView nameTextView;

  public final TextView statusTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogBikeDetailsBinding(LinearLayout rootView, TextView bikeDescription,
      TextView bikeFeatures, ImageView bikeImageView, TextView nameTextView,
      TextView statusTextView) {
    this.rootView = rootView;
    this.bikeDescription = bikeDescription;
    this.bikeFeatures = bikeFeatures;
    this.bikeImageView = bikeImageView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBikeDetailsBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    int layoutResId = R.layout.dialog_bike_details;
    // inflate is told not to attach, so it returns the LinearLayout root that bind needs. parent,
    // if given, only supplies layout params.
    View view = inflater.inflate(layoutResId, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogBikeDetailsBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is bikeDescription, bikeFeatures, bikeImageView, nameTextView, statusTextView.
    // Example: if bikeFeatures and statusTextView are both missing, the block breaks at the second
    // lookup and the message names bikeFeatures; statusTextView is never checked.
    missingId: {
      id = R.id.bikeDescription;
      TextView bikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (bikeDescription == null) {
        break missingId;
      }

      id = R.id.bikeFeatures;
      TextView bikeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (bikeFeatures == null) {
        break missingId;
      }

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      return new DialogBikeDetailsBinding((LinearLayout) rootView, bikeDescription, bikeFeatures,
          bikeImageView, nameTextView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogBikeDetailsBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
