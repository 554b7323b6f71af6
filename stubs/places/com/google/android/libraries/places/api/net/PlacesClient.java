/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: the client that asks Google's place service.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Answers place requests asynchronously. */
public interface PlacesClient {
  Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

  Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
      FindAutocompletePredictionsRequest request);
}
