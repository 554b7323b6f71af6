/*
 * Stand-in for fused location (com.google.android.gms:play-services-location), which needs Google
 * Play services on the device: locations delivered to a LocationCallback.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
  private final List<Location> locations;

  private LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  public static LocationResult create(List<Location> locations) {
    return new LocationResult(locations == null ? Collections.emptyList() : locations);
  }

  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }

  public List<Location> getLocations() {
    return locations;
  }
}
