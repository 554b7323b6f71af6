/*
 * Binds the activity_search_map layout, whose root is a LinearLayout rather than a
 * CoordinatorLayout and is also exposed as contentLayout. Both inflate methods hand the inflated
 * root to bind, which looks under the root for, in order, a list layout, a loading bar, a
 * my-location row, its text view and a RecyclerView. The instance is built only when all five are
 * found. Otherwise the first missing id is reported in a NullPointerException.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telmerio.cyclocity.vls.core.widget.LoadingBar;
import com.telmerio.vls.luxembourg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind uses the cast root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayout myLocationLayout;

  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final RecyclerView stationsSearchRecyclerView;

  private ActivitySearchMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout listLayout,
      @NonNull LoadingBar loadingBar, @NonNull LinearLayout myLocationLayout,
      @NonNull TextView myLocationTextView, @NonNull RecyclerView stationsSearchRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.loadingBar = loadingBar;
    this.myLocationLayout = myLocationLayout;
    this.myLocationTextView = myLocationTextView;
    this.stationsSearchRecyclerView = stationsSearchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMapBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the line below.
    View root = inflater.inflate(R.layout.activity_search_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout, and any other type throws ClassCastException here, before
      // any lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // If listLayout and loadingBar are found but myLocationLayout is not, id stays
      // R.id.myLocationLayout and the message ends in id/myLocationLayout, and the last two
      // lookups are skipped.
      id = R.id.myLocationLayout;
      LinearLayout myLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLocationLayout == null) {
        break missingId;
      }

      id = R.id.myLocationTextView;
      TextView myLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationTextView == null) {
        break missingId;
      }

      // The resource id is stations_search_recyclerview, which is the name a failure reports, not
      // the field name.
      id = R.id.stations_search_recyclerview;
      RecyclerView stationsSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsSearchRecyclerView == null) {
        break missingId;
      }

      return new ActivitySearchMapBinding((LinearLayout) rootView, contentLayout, listLayout,
          loadingBar, myLocationLayout, myLocationTextView, stationsSearchRecyclerView);
    }
    // Reached only by break, with id set to the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
