/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: nothing to set up here.
 */
package com.google.android.gms.maps;

import android.content.Context;

/**
 * Always returns 0 and sets nothing up.
 */
public final class MapsInitializer {
  private MapsInitializer() {}

  public static synchronized int initialize(Context context) {
    return 0;
  }
}
