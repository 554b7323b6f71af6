/*
 * Inflates the developer GPS location screen, or binds an existing root, and exposes four heading
 * text views and a recycler view as typed fields. The short inflate overload passes a null parent
 * and does not attach. The long one inflates, attaches if asked and then calls bind. bind looks
 * each view up in a fixed order and builds the binding only when all five are found.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

public final class ActivityDeveloperGpsLocationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView altitudeHeadingTextView;

  public final TextView dateHeadingTextView;

  public final RecyclerView gpsLocationDeveloperRecyclerView;

  public final TextView latitudeHeadingTextView;

  public final TextView longitudeHeadingTextView;

  private ActivityDeveloperGpsLocationBinding(LinearLayout rootView,
      TextView altitudeHeadingTextView, TextView dateHeadingTextView,
      RecyclerView gpsLocationDeveloperRecyclerView, TextView latitudeHeadingTextView,
      TextView longitudeHeadingTextView) {
    this.rootView = rootView;
    this.altitudeHeadingTextView = altitudeHeadingTextView;
    this.dateHeadingTextView = dateHeadingTextView;
    this.gpsLocationDeveloperRecyclerView = gpsLocationDeveloperRecyclerView;
    this.latitudeHeadingTextView = latitudeHeadingTextView;
    this.longitudeHeadingTextView = longitudeHeadingTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDeveloperGpsLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeveloperGpsLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens separately, so inflate
    // returns the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_developer_gps_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeveloperGpsLocationBinding bind(View rootView) {
    int id;
    // Lookups run altitude, date, recycler, latitude, longitude. The first null breaks out with id
    // still holding that view's id, so if both the date and latitude views are absent the message
    // names only the date heading.
    missingId: {
      id = R.id.altitudeHeadingTextView;
      TextView altitudeHeadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (altitudeHeadingTextView == null) {
        break missingId;
      }

      id = R.id.dateHeadingTextView;
      TextView dateHeadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateHeadingTextView == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperRecyclerView;
      RecyclerView gpsLocationDeveloperRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gpsLocationDeveloperRecyclerView == null) {
        break missingId;
      }

      id = R.id.latitudeHeadingTextView;
      TextView latitudeHeadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latitudeHeadingTextView == null) {
        break missingId;
      }

      id = R.id.longitudeHeadingTextView;
      TextView longitudeHeadingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (longitudeHeadingTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails with ClassCastException here,
      // after every child was found.
      return new ActivityDeveloperGpsLocationBinding((LinearLayout) rootView,
          altitudeHeadingTextView, dateHeadingTextView, gpsLocationDeveloperRecyclerView,
          latitudeHeadingTextView, longitudeHeadingTextView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
