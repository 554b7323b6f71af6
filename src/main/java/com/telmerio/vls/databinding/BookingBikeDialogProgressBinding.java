/*
 * Holds typed references to the views of the booking_bike_dialog_progress layout: a LinearLayout
 * root with a description text, a message image and a progress bar. Callers get an instance from
 * inflate or inflateAndAttach, which inflate the layout and pass it to bind, or they call bind on
 * a view they inflated themselves. bind resolves each child and throws at once if one is absent,
 * so a returned binding always has all three fields set.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingBikeDialogProgressBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView descriptionTextView;

  public final ImageView messageImageView;

  public final ProgressBar progressBar;

  private BookingBikeDialogProgressBinding(LinearLayout root, TextView descriptionTextView,
      ImageView messageImageView, ProgressBar progressBar) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
    this.messageImageView = messageImageView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params, and the
   * view is added by hand when asked. parent must be non-null whenever attachToParent is true, or
   * addView throws.
   */
  public static BookingBikeDialogProgressBinding inflateAndAttach(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_bike_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingBikeDialogProgressBinding bind(View rootView) {
    int id;
    // Children are looked up in the order listed and id keeps the last one tried, so a break out
    // of this block leaves id naming the first missing view for the exception below.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, before any
      // missing-view message can be built.
      return new BookingBikeDialogProgressBinding((LinearLayout) rootView, descriptionTextView,
          messageImageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BookingBikeDialogProgressBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
}
