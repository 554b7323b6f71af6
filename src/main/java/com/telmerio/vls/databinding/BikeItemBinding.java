/*
 * Maps an inflated bike_item tree onto typed fields: a TableLayout root and eighteen descendants
 * covering battery, booking, rating, check, stand number and type views, plus a menu button.
 * inflate and inflateWithParent inflate the resource and pass the root to bind, which searches for
 * the eighteen IDs one at a time and builds the binding only if all are present. The root is
 * exposed twice, through getRoot and through the public tableLayout field, because bind fills that
 * field by casting the root rather than by an ID lookup.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class BikeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as tableLayout.
   */
  @NonNull
  private final TableLayout root;

  @NonNull
  public final ImageView batteryLevelImageView;

  /**
   * Never looked up by ID: bind assigns the cast root view, so this field cannot trigger the
   * missing-view error and always equals root.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ImageButton bikeMenuButton;

  @NonNull
  public final TextView bookedTextView;

  @NonNull
  public final TextView bookingDurationTextView;

  @NonNull
  public final LinearLayout bookingLayout;

  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final TextView checkedTextView;

  @NonNull
  public final TextView lastRatingTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final ImageView overflowImageView;

  @NonNull
  public final RelativeLayout ratingAndCheckedLayout;

  /**
   * Typed as AppCompatRatingBar, so the view under this ID must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException rather than reporting the ID as
   * missing.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingCountTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final FrameLayout standNumberLayout;

  @NonNull
  public final TextView standNumberTextView;

  @NonNull
  public final ImageView typeImageView;

  /**
   * Private so that only bind creates instances, after it has checked that none of the eighteen
   * looked-up views is null.
   */
  private BikeItemBinding(@NonNull TableLayout root, @NonNull ImageView batteryLevelImageView,
      @NonNull TableLayout tableLayout, @NonNull ImageButton bikeMenuButton,
      @NonNull TextView bookedTextView, @NonNull TextView bookingDurationTextView,
      @NonNull LinearLayout bookingLayout, @NonNull ImageView checkedImageView,
      @NonNull TextView checkedTextView, @NonNull TextView lastRatingTextView,
      @NonNull TextView numberTextView, @NonNull ImageView overflowImageView,
      @NonNull RelativeLayout ratingAndCheckedLayout, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingCountTextView, @NonNull LinearLayout ratingLayout,
      @NonNull TextView ratingTextView, @NonNull FrameLayout standNumberLayout,
      @NonNull TextView standNumberTextView, @NonNull ImageView typeImageView) {
    this.root = root;
    this.batteryLevelImageView = batteryLevelImageView;
    this.tableLayout = tableLayout;
    this.bikeMenuButton = bikeMenuButton;
    this.bookedTextView = bookedTextView;
    this.bookingDurationTextView = bookingDurationTextView;
    this.bookingLayout = bookingLayout;
    this.checkedImageView = checkedImageView;
    this.checkedTextView = checkedTextView;
    this.lastRatingTextView = lastRatingTextView;
    this.numberTextView = numberTextView;
    this.overflowImageView = overflowImageView;
    this.ratingAndCheckedLayout = ratingAndCheckedLayout;
    this.ratingBar = ratingBar;
    this.ratingCountTextView = ratingCountTextView;
    this.ratingLayout = ratingLayout;
    this.ratingTextView = ratingTextView;
    this.standNumberLayout = standNumberLayout;
    this.standNumberTextView = standNumberTextView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return root;
  }

  @NonNull
  public static BikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned without container layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static BikeItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the bike_item root itself, which bind needs;
    // passing the parent still lets it supply layout params for that root.
    final View view = inflater.inflate(R.layout.bike_item, parent, false);

    // Attaching is done after inflation; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static BikeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so when a lookup yields null and breaks out, it holds
    // that lookup's ID: a missing ratingBar, for example, leaves id equal to R.id.ratingBar after
    // ten earlier lookups succeeded.
    missingId: {
      id = R.id.batteryLevelImageView;
      ImageView batteryLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelImageView == null) {
        break missingId;
      }

      // This cast runs after the first lookup, so a root that is not a TableLayout throws
      // ClassCastException only when batteryLevelImageView exists; if that view is missing, the
      // missing-view error comes first.
      TableLayout tableLayout = (TableLayout) rootView;

      id = R.id.bikeMenuButton;
      ImageButton bikeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (bikeMenuButton == null) {
        break missingId;
      }

      id = R.id.bookedTextView;
      TextView bookedTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookedTextView == null) {
        break missingId;
      }

      id = R.id.bookingDurationTextView;
      TextView bookingDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDurationTextView == null) {
        break missingId;
      }

      id = R.id.bookingLayout;
      LinearLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }

      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      id = R.id.checkedTextView;
      TextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      id = R.id.lastRatingTextView;
      TextView lastRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastRatingTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.overflowImageView;
      ImageView overflowImageView = ViewBindings.findChildViewById(rootView, id);
      if (overflowImageView == null) {
        break missingId;
      }

      id = R.id.ratingAndCheckedLayout;
      RelativeLayout ratingAndCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndCheckedLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCountTextView;
      TextView ratingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTextView == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.standNumberLayout;
      FrameLayout standNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (standNumberLayout == null) {
        break missingId;
      }

      id = R.id.standNumberTextView;
      TextView standNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (standNumberTextView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // The root is cast again for the root field; the value is the same object already stored in
      // tableLayout.
      return new BikeItemBinding((TableLayout) rootView, batteryLevelImageView, tableLayout,
          bikeMenuButton, bookedTextView, bookingDurationTextView, bookingLayout, checkedImageView,
          checkedTextView, lastRatingTextView, numberTextView, overflowImageView,
          ratingAndCheckedLayout, ratingBar, ratingCountTextView, ratingLayout, ratingTextView,
          standNumberLayout, standNumberTextView, typeImageView);
    }
    // Resolves the last tried ID to its package:type/entry name for the message; an ID these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
