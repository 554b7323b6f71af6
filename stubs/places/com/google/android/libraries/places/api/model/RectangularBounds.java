/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: a latitude/longitude rectangle.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** The rectangle between two corners. */
public final class RectangularBounds implements LocationRestriction {
  private final LatLng southwest;
  private final LatLng northeast;

  private RectangularBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  /** Fails when the south-west corner lies north of the north-east one. */
  public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
    if (southwest == null || northeast == null) {
      throw new NullPointerException("corner");
    }
    if (southwest.latitude > northeast.latitude) {
      throw new IllegalArgumentException("southwest latitude is above northeast latitude");
    }
    return new RectangularBounds(southwest, northeast);
  }

  public LatLng getSouthwest() {
    return southwest;
  }

  public LatLng getNortheast() {
    return northeast;
  }
}
