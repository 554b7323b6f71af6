/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a marker image.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the public class, this one exposes its bitmap and resource id.
 */
public final class BitmapDescriptor {
  final Bitmap bitmap;
  final int resourceId;

  BitmapDescriptor(Bitmap bitmap, int resourceId) {
    this.bitmap = bitmap;
    this.resourceId = resourceId;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public int getResourceId() {
    return resourceId;
  }
}
