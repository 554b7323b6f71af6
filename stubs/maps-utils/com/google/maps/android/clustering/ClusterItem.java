/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: an item that can be clustered.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
  LatLng getPosition();

  String getTitle();

  String getSnippet();
}
