/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: set-up and the client. Google's place service
 * cannot be reached from here, so the client knows no place: autocomplete answers with no
 * predictions, and fetching a place fails with an IOException.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.Collections;

/** Initialise once with an API key, then create clients. */
public final class Places {
  private static volatile String apiKey;

  private Places() {}

  public static void initialize(Context context, String key) {
    if (context == null) {
      throw new NullPointerException("context");
    }
    if (key == null || key.isEmpty()) {
      throw new IllegalArgumentException("API key is empty");
    }
    apiKey = key;
  }

  public static boolean isInitialized() {
    return apiKey != null;
  }

  /** Fails when initialize has not been called. */
  public static PlacesClient createClient(Context context) {
    if (context == null) {
      throw new NullPointerException("context");
    }
    if (!isInitialized()) {
      throw new IllegalStateException("Places must be initialized first");
    }
    return new UnreachableServiceClient();
  }

  /** A client for a service that cannot be reached: it knows no place. */
  private static final class UnreachableServiceClient implements PlacesClient {
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      return Tasks.forException(new IOException(
          "The place service cannot be reached; place " + request.getPlaceId() + " is unknown"));
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
        FindAutocompletePredictionsRequest request) {
      return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(
          Collections.<AutocompletePrediction>emptyList()));
    }
  }
}
