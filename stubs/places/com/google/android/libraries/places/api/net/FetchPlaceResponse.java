/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: the answer to a fetch request.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The fetched place. */
public final class FetchPlaceResponse {
  private final Place place;

  private FetchPlaceResponse(Place place) {
    this.place = place;
  }

  public static FetchPlaceResponse newInstance(Place place) {
    return new FetchPlaceResponse(place);
  }

  public Place getPlace() {
    return place;
  }
}
