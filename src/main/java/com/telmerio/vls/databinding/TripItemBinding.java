/*
 * Binds the trip_item layout, whose root is a TableLayout with an ImageView and four TextViews, to
 * one typed object. inflate builds the tree and passes it to bind. bind looks up the five children
 * in field order and constructs the binding only when all are found; getRoot later returns that
 * same TableLayout.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripItemBinding implements ViewBinding {
  @NonNull
  private final TableLayout root;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final TextView dateEndTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView timeEndTextView;

  @NonNull
  public final TextView timeStartTextView;

  /**
   * Private, so bind is the only path to an instance and no field is null.
   */
  private TripItemBinding(@NonNull final TableLayout root, @NonNull final ImageView bikeImageView,
      @NonNull final TextView dateEndTextView, @NonNull final TextView durationTextView,
      @NonNull final TextView timeEndTextView, @NonNull final TextView timeStartTextView) {
    this.root = root;
    this.bikeImageView = bikeImageView;
    this.dateEndTextView = dateEndTextView;
    this.durationTextView = durationTextView;
    this.timeEndTextView = timeEndTextView;
    this.timeStartTextView = timeStartTextView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false limits parent to supplying layout params; addView below attaches the view
    // when attachToParent is true and then needs a non-null parent.
    final View root = inflater.inflate(R.layout.trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A break leaves id on the failing lookup; with only durationTextView absent, the first two
      // lookups pass and the message names durationTextView.
      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.dateEndTextView;
      TextView dateEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateEndTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.timeEndTextView;
      TextView timeEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTextView == null) {
        break missingId;
      }

      id = R.id.timeStartTextView;
      TextView timeStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTextView == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the cast here requires a TableLayout root;
      // anything else throws ClassCastException.
      return new TripItemBinding((TableLayout) rootView, bikeImageView, dateEndTextView,
          durationTextView, timeEndTextView, timeStartTextView);
    }
    // Reached only through a break out of the labeled block, with id holding the id of the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
