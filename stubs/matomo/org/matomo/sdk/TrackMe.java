/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk:tracker), which no registry reachable here
 * serves: one tracking request, as the query parameters of Matomo's HTTP tracking API.
 */
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of one tracking request, by name (e_c, e_a, url, ...). */
public class TrackMe {
  private final Map<String, String> params = new LinkedHashMap<>();

  /** Sets a parameter; a null value removes it. */
  public synchronized TrackMe set(String name, String value) {
    if (value == null) {
      params.remove(name);
    } else {
      params.put(name, value);
    }
    return this;
  }

  public synchronized String get(String name) {
    return params.get(name);
  }

  public synchronized boolean has(String name) {
    return params.containsKey(name);
  }

  public synchronized Map<String, String> toMap() {
    return new LinkedHashMap<>(params);
  }

  @Override
  public synchronized String toString() {
    return "TrackMe" + params;
  }
}
