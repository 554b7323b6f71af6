/*
 * Binds the trip detail layout to typed fields for a CoordinatorLayout root. Its children are a
 * bike image and its layout, a loading bar, a trip number, a report-problem button and layout,
 * duration, offer and start/end station, hour and date text views, and a details layout. inflate
 * builds the tree and hands it to bind. bind resolves each child by id in a fixed order and
 * returns a binding only when none is missing, otherwise throwing with the first missing id. Each
 * instance holds the root and the resolved views and nothing else.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, after a null check on each lookup, so every public field is
 * non-null.
 */
public final class ActivityTripDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; it is the same object as the public
   * container field.
   */
  private final CoordinatorLayout root;

  public final ImageView bikeImageView;

  public final LinearLayout bikeLayout;

  /**
   * container is not looked up by id: bind uses the root view for it.
   */
  public final CoordinatorLayout container;

  public final LoadingBar loadingBar;

  public final TextView numTripTextView;

  public final ImageButton reportProblemButton;

  public final LinearLayout reportProblemLayout;

  public final TextView tripDurationTextView;

  public final TextView tripEndDateTextView;

  public final TextView tripEndHourTextView;

  public final TextView tripEndNumStationTextView;

  public final TextView tripEndStationTextView;

  public final TextView tripOfferPriceTextView;

  public final TextView tripOfferTitleTextView;

  public final TextView tripStartHourTextView;

  public final TextView tripStartNumStationTextView;

  public final TextView tripStartStationTextView;

  public final LinearLayout tripsDetailsLayout;

  /**
   * Arguments are matched by position, and many share the type TextView, so any reordering here
   * has to be mirrored in the constructor call in bind.
   */
  private ActivityTripDetailBinding(CoordinatorLayout root,
      ImageView bikeImageView, LinearLayout bikeLayout,
      CoordinatorLayout container, LoadingBar loadingBar,
      TextView numTripTextView, ImageButton reportProblemButton,
      LinearLayout reportProblemLayout, TextView tripDurationTextView,
      TextView tripEndDateTextView, TextView tripEndHourTextView,
      TextView tripEndNumStationTextView, TextView tripEndStationTextView,
      TextView tripOfferPriceTextView, TextView tripOfferTitleTextView,
      TextView tripStartHourTextView, TextView tripStartNumStationTextView,
      TextView tripStartStationTextView, LinearLayout tripsDetailsLayout) {
    this.root = root;
    this.bikeImageView = bikeImageView;
    this.bikeLayout = bikeLayout;
    this.container = container;
    this.loadingBar = loadingBar;
    this.numTripTextView = numTripTextView;
    this.reportProblemButton = reportProblemButton;
    this.reportProblemLayout = reportProblemLayout;
    this.tripDurationTextView = tripDurationTextView;
    this.tripEndDateTextView = tripEndDateTextView;
    this.tripEndHourTextView = tripEndHourTextView;
    this.tripEndNumStationTextView = tripEndNumStationTextView;
    this.tripEndStationTextView = tripEndStationTextView;
    this.tripOfferPriceTextView = tripOfferPriceTextView;
    this.tripOfferTitleTextView = tripOfferTitleTextView;
    this.tripStartHourTextView = tripStartHourTextView;
    this.tripStartNumStationTextView = tripStartNumStationTextView;
    this.tripStartStationTextView = tripStartStationTextView;
    this.tripsDetailsLayout = tripsDetailsLayout;
  }

  /**
   * Returns the stored root, the view to hand to setContentView or to add to a container.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a container's layout
   * params.
   */
  public static ActivityTripDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent would fail at addView, so a true flag
   * requires a parent.
   */
  public static ActivityTripDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root, so bind always
    // gets the root it expects. A given parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_trip_detail, parent, false);
    // Attaching afterwards through addView gives the same tree as attaching during inflation while
    // keeping the return value fixed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Searches cover its descendants only, so the root
   * itself is never matched by id.
   */
  public static ActivityTripDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor; only a complete pass
    // returns.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // earliest one wins.
      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.bikeLayout;
      LinearLayout bikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeLayout == null) {
        break missingId;
      }

      // The root serves as container, so no lookup happens here. If the root is not a
      // CoordinatorLayout, the cast throws ClassCastException after the two bike views have
      // already been found.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.numTripTextView;
      TextView numTripTextView = ViewBindings.findChildViewById(rootView, id);
      if (numTripTextView == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      ImageButton reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.reportProblemLayout;
      LinearLayout reportProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemLayout == null) {
        break missingId;
      }

      // For example, if tripDurationTextView is missing, id stays R.id.tripDurationTextView, and
      // the exception names that entry even if later views are missing too.
      id = R.id.tripDurationTextView;
      TextView tripDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripDurationTextView == null) {
        break missingId;
      }

      id = R.id.tripEndDateTextView;
      TextView tripEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripEndDateTextView == null) {
        break missingId;
      }

      id = R.id.tripEndHourTextView;
      TextView tripEndHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripEndHourTextView == null) {
        break missingId;
      }

      id = R.id.tripEndNumStationTextView;
      TextView tripEndNumStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripEndNumStationTextView == null) {
        break missingId;
      }

      id = R.id.tripEndStationTextView;
      TextView tripEndStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripEndStationTextView == null) {
        break missingId;
      }

      id = R.id.tripOfferPriceTextView;
      TextView tripOfferPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripOfferPriceTextView == null) {
        break missingId;
      }

      id = R.id.tripOfferTitleTextView;
      TextView tripOfferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripOfferTitleTextView == null) {
        break missingId;
      }

      id = R.id.tripStartHourTextView;
      TextView tripStartHourTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripStartHourTextView == null) {
        break missingId;
      }

      id = R.id.tripStartNumStationTextView;
      TextView tripStartNumStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripStartNumStationTextView == null) {
        break missingId;
      }

      id = R.id.tripStartStationTextView;
      TextView tripStartStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripStartStationTextView == null) {
        break missingId;
      }

      // This is the last of the seventeen id lookups; passing it means every child was found.
      id = R.id.tripsDetailsLayout;
      LinearLayout tripsDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripsDetailsLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so root and container are one object.
      return new ActivityTripDetailBinding((CoordinatorLayout) rootView, bikeImageView, bikeLayout,
          container, loadingBar, numTripTextView, reportProblemButton, reportProblemLayout,
          tripDurationTextView, tripEndDateTextView, tripEndHourTextView, tripEndNumStationTextView,
          tripEndStationTextView, tripOfferPriceTextView, tripOfferTitleTextView, tripStartHourTextView,
          tripStartNumStationTextView, tripStartStationTextView, tripsDetailsLayout);
    }
    // The failed numeric id becomes a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports the missing view; no binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
