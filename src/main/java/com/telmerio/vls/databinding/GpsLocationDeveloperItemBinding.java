/*
 * Binds one row of a GPS location list: four text views for altitude, date, latitude and longitude
 * inside a LinearLayout. Callers inflate the row through the inflate methods, or hand an existing
 * row to bind. bind finds the four children in that order and throws an exception naming the first
 * absent id. The Java field names are shorter than the layout ids, so an error message shows the
 * layout id, not the field name.
 */
package com.telmerio.vls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmerio.vls.luxembourg.R;

/**
 * A view binding utility class for 'gps_location_developer_item.xml' layout file.
 */
public final class GpsLocationDeveloperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the id gpsLocationDeveloperItemAltitude, not an id named altitude. The same prefix
   * applies to the other three fields.
   */
  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  private GpsLocationDeveloperItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView altitude, @NonNull TextView date, @NonNull TextView latitude,
      @NonNull TextView longitude) {
    this.root = rootView;
    this.altitude = altitude;
    this.date = date;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GpsLocationDeveloperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsLocationDeveloperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root is returned. When attachToParent is true, the code
    // adds the row itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gps_location_developer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsLocationDeveloperItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id so the error can name it.
    int id;
    missingId: {
      // The checks run altitude, date, latitude, longitude. With several missing, only the first
      // in that order is reported.
      id = R.id.gpsLocationDeveloperItemAltitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemLatitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.gpsLocationDeveloperItemLongitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A row layout with another root type fails with
      // ClassCastException at this point.
      return new GpsLocationDeveloperItemBinding((LinearLayout) rootView, altitude, date, latitude,
          longitude);
    }
    // The name comes from id, which still holds the id that failed. For example, a row lacking
    // only the longitude view yields a name ending in id/gpsLocationDeveloperItemLongitude.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
