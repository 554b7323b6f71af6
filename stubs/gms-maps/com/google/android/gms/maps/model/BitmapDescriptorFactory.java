/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: makes marker images.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * fromResource and defaultMarker carry no bitmap, so MapView draws such markers as plain red
 * circles.
 */
public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    return new BitmapDescriptor(bitmap, 0);
  }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(null, resourceId);
  }

  public static BitmapDescriptor defaultMarker() {
    return new BitmapDescriptor(null, 0);
  }
}
