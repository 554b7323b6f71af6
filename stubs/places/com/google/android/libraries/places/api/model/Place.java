/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: a place as a fetch request returns it.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A place; only the fields that were asked for are set. */
public abstract class Place {
  public abstract String getId();

  public abstract String getAddress();

  public abstract LatLng getLatLng();

  /** The fields a request can ask for. */
  public enum Field {
    ID,
    ADDRESS,
    LAT_LNG
  }
}
