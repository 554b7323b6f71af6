/*
 * Stand-in for fused location (com.google.android.gms:play-services-location), which needs Google
 * Play services on the device: whether locations can be had.
 */
package com.google.android.gms.location;

public final class LocationAvailability {
  private final boolean available;

  LocationAvailability(boolean available) {
    this.available = available;
  }

  public boolean isLocationAvailable() {
    return available;
  }
}
