/*
 * Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils), whose classes
 * drive the Maps SDK that needs Google Play services: distances and offsets on the sphere.
 */
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public final class SphericalUtil {
  private static final double EARTH_RADIUS = 6371009;

  private SphericalUtil() {}

  /** The point distance metres away from from, towards heading (degrees clockwise from north). */
  public static LatLng computeOffset(LatLng from, double distance, double heading) {
    distance /= EARTH_RADIUS;
    heading = Math.toRadians(heading);
    double fromLat = Math.toRadians(from.latitude);
    double fromLng = Math.toRadians(from.longitude);
    double cosDistance = Math.cos(distance);
    double sinDistance = Math.sin(distance);
    double sinFromLat = Math.sin(fromLat);
    double cosFromLat = Math.cos(fromLat);
    double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
    double dLng = Math.atan2(sinDistance * cosFromLat * Math.sin(heading), cosDistance - sinFromLat * sinLat);
    return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
  }

  /** The great-circle distance between two points, in metres. */
  public static double computeDistanceBetween(LatLng from, LatLng to) {
    double lat1 = Math.toRadians(from.latitude), lat2 = Math.toRadians(to.latitude);
    double dLat = lat2 - lat1, dLng = Math.toRadians(to.longitude - from.longitude);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
  }
}
