/*
 * Stand-in for fused location (com.google.android.gms:play-services-location), which needs Google
 * Play services on the device: receives location updates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
  public void onLocationResult(LocationResult result) {}

  public void onLocationAvailability(LocationAvailability availability) {}
}
