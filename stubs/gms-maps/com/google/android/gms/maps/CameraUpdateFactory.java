/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: makes camera moves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {}

  public static CameraUpdate newLatLng(LatLng target) {
    return new CameraUpdate(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
  }

  public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
    return new CameraUpdate(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
  }

  public static CameraUpdate newCameraPosition(CameraPosition position) {
    return new CameraUpdate(c -> position);
  }

  public static CameraUpdate zoomTo(float zoom) {
    return new CameraUpdate(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
  }

  public static CameraUpdate zoomIn() {
    // Zoom is not clamped to the map's limits here, unlike the real map.
    return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
  }

  public static CameraUpdate zoomOut() {
    return new CameraUpdate(c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
  }

  /** Centres on the bounds, with a zoom that fits them in a map about 360 dp wide. */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate(c -> {
      // Padding is ignored. The real update fits the bounds inside the map's actual size less the
      // padding.
      double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
          bounds.northeast.longitude - bounds.southwest.longitude);
      float zoom = span <= 0 ? 17f : (float) Math.min(21, Math.max(2, Math.log(360.0 / span) / Math.log(2)));
      return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
    });
  }
}
