/*
 * Stand-in for fused location (com.google.android.gms:play-services-location), which needs Google
 * Play services on the device: the device's position is the one last given to setMockLocation (by a test or the start command), shared by every client of the process; until one is given there is none. Updates go to every registered callback on its looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  private static Location deviceLocation;
  private static final Map<LocationCallback, Looper> CALLBACKS = new LinkedHashMap<>();

  public FusedLocationProviderClient(Context context) {}

  public Task<Location> getLastLocation() {
    synchronized (CALLBACKS) {
      return Tasks.forResult(deviceLocation);
    }
  }

  public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
    // Priority and token are ignored and no fresh fix is taken, unlike the real call. This gives
    // the last position that was set.
    return getLastLocation();
  }

  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    Location now;
    synchronized (CALLBACKS) {
      // The request is ignored: updates come only when the position is set. A null looper means
      // the main looper here, and the calling thread's looper in the real client.
      CALLBACKS.put(callback, looper == null ? Looper.getMainLooper() : looper);
      now = deviceLocation;
    }
    if (now != null) {
      deliver(callback, looper == null ? Looper.getMainLooper() : looper, now);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    synchronized (CALLBACKS) {
      CALLBACKS.remove(callback);
    }
    return Tasks.forResult(null);
  }

  public Task<Void> setMockMode(boolean mockMode) {
    return Tasks.forResult(null);
  }

  /** Sets the device's position and sends it to every registered callback. */
  public Task<Void> setMockLocation(Location location) {
    setDeviceLocation(location);
    return Tasks.forResult(null);
  }

  /** Sets (or with null, clears) the device's position for every client of the process. */
  public static void setDeviceLocation(Location location) {
    Map<LocationCallback, Looper> targets;
    synchronized (CALLBACKS) {
      deviceLocation = location;
      targets = new LinkedHashMap<>(CALLBACKS);
    }
    if (location != null) {
      for (Map.Entry<LocationCallback, Looper> e : targets.entrySet()) {
        deliver(e.getKey(), e.getValue(), location);
      }
    }
  }

  private static void deliver(LocationCallback callback, Looper looper, Location location) {
    new Handler(looper).post(() -> {
      boolean registered;
      synchronized (CALLBACKS) {
        registered = CALLBACKS.containsKey(callback);
      }
      if (registered) {
        callback.onLocationResult(LocationResult.create(new ArrayList<>(Collections.singletonList(location))));
      }
    });
  }
}
