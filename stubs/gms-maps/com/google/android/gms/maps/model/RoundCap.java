/*
 * Stand-in for the Maps SDK for Android (com.google.android.gms:play-services-maps), which needs
 * Google Play services on the device: a round line end.
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
  public RoundCap() {}
}
