/*
 * Binds the fragment_itinerary layout, a ConstraintLayout root plus eighteen views looked up by
 * id. One of those views, mapLayout, is an included sub-layout that gets wrapped in its own
 * FragmentBaseMapBinding. inflate runs through inflateAttached to bind, which checks each id in a
 * fixed order, binds the map layout as soon as its view is found, and calls the private
 * constructor only when every lookup passes. A missing id ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telmerio.cyclocity.vls.core.widget.DrawableCompatButton;
import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

public final class FragmentItineraryBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppBarLayout appBarLayout;

  public final TextView detailsButton;

  public final LinearLayout detailsLayout;

  public final FrameLayout instructionsLayout;

  public final RecyclerView instructionsRecyclerView;

  public final TextView itineraryDistanceTextView;

  public final TextView itineraryDistanceUnitTextView;

  public final TextView itineraryDurationTextView;

  public final TextView itineraryDurationUnitTextView;

  public final DrawableCompatButton itineraryFasterSwitch;

  public final DrawableCompatButton itineraryRideSwitch;

  public final TextView itineraryRoadTextView;

  public final DrawableCompatButton itinerarySaferSwitch;

  public final LinearLayout itineraryTypeSwitch;

  public final LoadingBar loadingBar;

  /**
   * This field holds a binding, not a view. The view found under R.id.mapLayout is passed to
   * FragmentBaseMapBinding.bind and the result is stored here, so its children are reached as
   * mapLayout's fields.
   */
  public final FragmentBaseMapBinding mapLayout;

  public final MotionLayout motionLayout;

  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this constructor, after every id lookup has returned non-null.
   */
  private FragmentItineraryBinding(ConstraintLayout root, AppBarLayout appBarLayout,
      TextView detailsButton, LinearLayout detailsLayout, FrameLayout instructionsLayout,
      RecyclerView instructionsRecyclerView, TextView itineraryDistanceTextView,
      TextView itineraryDistanceUnitTextView, TextView itineraryDurationTextView,
      TextView itineraryDurationUnitTextView, DrawableCompatButton itineraryFasterSwitch,
      DrawableCompatButton itineraryRideSwitch, TextView itineraryRoadTextView,
      DrawableCompatButton itinerarySaferSwitch, LinearLayout itineraryTypeSwitch,
      LoadingBar loadingBar, FragmentBaseMapBinding mapLayout, MotionLayout motionLayout,
      MaterialToolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.detailsButton = detailsButton;
    this.detailsLayout = detailsLayout;
    this.instructionsLayout = instructionsLayout;
    this.instructionsRecyclerView = instructionsRecyclerView;
    this.itineraryDistanceTextView = itineraryDistanceTextView;
    this.itineraryDistanceUnitTextView = itineraryDistanceUnitTextView;
    this.itineraryDurationTextView = itineraryDurationTextView;
    this.itineraryDurationUnitTextView = itineraryDurationUnitTextView;
    this.itineraryFasterSwitch = itineraryFasterSwitch;
    this.itineraryRideSwitch = itineraryRideSwitch;
    this.itineraryRoadTextView = itineraryRoadTextView;
    this.itinerarySaferSwitch = itinerarySaferSwitch;
    this.itineraryTypeSwitch = itineraryTypeSwitch;
    this.loadingBar = loadingBar;
    this.mapLayout = mapLayout;
    this.motionLayout = motionLayout;
    this.toolbar = toolbar;
  }

  /**
   * Passes false to the inflater so the parent, if any, only supplies layout parameters, then
   * attaches with addView when attach is true. Callers asking to attach must therefore pass a
   * non-null parent.
   */
  public static FragmentItineraryBinding inflateAttached(LayoutInflater inflater, ViewGroup parent,
      boolean attach) {
    View view = inflater.inflate(R.layout.fragment_itinerary, parent, false);
    if (attach) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentItineraryBinding bind(View rootView) {
    // Holds the id being looked up so the code after the block can name the one that was missing.
    int id;
    // The lookups follow field order. The first null one breaks out, so later ids are never
    // checked and the exception names only that first missing view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.detailsButton;
      TextView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.instructionsLayout;
      FrameLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }
      id = R.id.instructionsRecyclerView;
      RecyclerView instructionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsRecyclerView == null) {
        break missingId;
      }
      id = R.id.itineraryDistanceTextView;
      TextView itineraryDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryDistanceTextView == null) {
        break missingId;
      }
      id = R.id.itineraryDistanceUnitTextView;
      TextView itineraryDistanceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryDistanceUnitTextView == null) {
        break missingId;
      }
      id = R.id.itineraryDurationTextView;
      TextView itineraryDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryDurationTextView == null) {
        break missingId;
      }
      id = R.id.itineraryDurationUnitTextView;
      TextView itineraryDurationUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryDurationUnitTextView == null) {
        break missingId;
      }
      id = R.id.itineraryFasterSwitch;
      DrawableCompatButton itineraryFasterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itineraryFasterSwitch == null) {
        break missingId;
      }
      id = R.id.itineraryRideSwitch;
      DrawableCompatButton itineraryRideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itineraryRideSwitch == null) {
        break missingId;
      }
      id = R.id.itineraryRoadTextView;
      TextView itineraryRoadTextView = ViewBindings.findChildViewById(rootView, id);
      if (itineraryRoadTextView == null) {
        break missingId;
      }
      id = R.id.itinerarySaferSwitch;
      DrawableCompatButton itinerarySaferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itinerarySaferSwitch == null) {
        break missingId;
      }
      id = R.id.itineraryTypeSwitch;
      LinearLayout itineraryTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itineraryTypeSwitch == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.mapLayout;
      // This view is fetched as a plain View because only its id is checked here. Its own children
      // are handled by FragmentBaseMapBinding.bind below.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      // This nested bind runs before the motionLayout and toolbar lookups. Any exception it throws
      // therefore surfaces before those two ids are checked, and the reported problem then belongs
      // to the included layout.
      FragmentBaseMapBinding binding_mapLayout = FragmentBaseMapBinding.bind(mapLayout);
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The constructor receives the nested binding, not the raw map view. The ConstraintLayout
      // cast is the final check and fails with ClassCastException if the root has another type.
      return new FragmentItineraryBinding((ConstraintLayout) rootView, appBarLayout, detailsButton, detailsLayout, instructionsLayout, instructionsRecyclerView, itineraryDistanceTextView, itineraryDistanceUnitTextView, itineraryDurationTextView, itineraryDurationUnitTextView, itineraryFasterSwitch, itineraryRideSwitch, itineraryRoadTextView, itinerarySaferSwitch, itineraryTypeSwitch, loadingBar, binding_mapLayout, motionLayout, toolbar);
    }
    // Example: if only the toolbar is absent, all earlier lookups and the nested bind pass and id
    // is R.id.toolbar. The message then ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Detached inflation with a null parent; the caller attaches getRoot() itself.
   */
  public static FragmentItineraryBinding inflate(LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Returns the ConstraintLayout cast in bind, typed as such so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
