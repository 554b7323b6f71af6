/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: set-up and the client. Google's place service cannot be reached
 * from here, so the client knows the places of a small data file (stubs/places/data/addresses.tsv):
 * autocomplete predicts the addresses that contain the typed text and lie in the request's bounds,
 * and fetching a place gives its address and coordinates.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Initialise once with an API key, then create clients. */
public final class Places {
  /** The addresses the client knows, relative to the project folder where the app runs. */
  private static final String DATA = "stubs/places/data/addresses.tsv";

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
    // Each client reads the data file again in its constructor. createClient therefore throws
    // UncheckedIOException when the file is missing from the working folder, which the real
    // createClient never does.
    return new AddressBookClient();
  }

  /** A client that knows the places of the data file. */
  private static final class AddressBookClient implements PlacesClient {
    private final List<String[]> places = new ArrayList<>();

    AddressBookClient() {
      try {
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
          if (!line.isEmpty() && !line.startsWith("#")) {
            places.add(line.split("\t")); // id, address, latitude, longitude
          }
        }
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      for (String[] place : places) {
        if (place[0].equals(request.getPlaceId())) {
          // The task is already complete when it is returned, whereas the real client completes
          // its task only after the service answers.
          return Tasks.forResult(FetchPlaceResponse.newInstance(new KnownPlace(place, request.getPlaceFields())));
        }
      }
      // An unknown id fails the task with IllegalArgumentException, unlike the real client, whose
      // task fails with an ApiException.
      return Tasks.forException(new IllegalArgumentException("No place with id " + request.getPlaceId()));
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
        FindAutocompletePredictionsRequest request) {
      // The request's type filter and session token are never read here, so they limit nothing,
      // unlike the real service.
      String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
      // Predictions keep the order of the data file instead of being ranked.
      List<AutocompletePrediction> predictions = new ArrayList<>();
      for (String[] place : places) {
        int at = place[1].toLowerCase(Locale.ROOT).indexOf(query);
        if (!query.isEmpty() && at >= 0 && within(request.getLocationRestriction(), place)) {
          predictions.add(new Prediction(place, at, at + query.length()));
        }
      }
      return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    private static boolean within(LocationRestriction restriction, String[] place) {
      if (!(restriction instanceof RectangularBounds)) {
        return true;
      }
      RectangularBounds bounds = (RectangularBounds) restriction;
      double latitude = Double.parseDouble(place[2]);
      double longitude = Double.parseDouble(place[3]);
      return latitude >= bounds.getSouthwest().latitude && latitude <= bounds.getNortheast().latitude
          && longitude >= bounds.getSouthwest().longitude && longitude <= bounds.getNortheast().longitude;
    }
  }

  /** A predicted address; the style marks the typed text in it. */
  private static final class Prediction extends AutocompletePrediction {
    private final String[] place;
    private final int matchStart;
    private final int matchEnd;

    Prediction(String[] place, int matchStart, int matchEnd) {
      this.place = place;
      this.matchStart = matchStart;
      this.matchEnd = matchEnd;
    }

    @Override
    public String getPlaceId() {
      return place[0];
    }

    @Override
    public SpannableString getFullText(CharacterStyle matchStyle) {
      SpannableString text = new SpannableString(place[1]);
      if (matchStyle != null) {
        text.setSpan(matchStyle, matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return text;
    }
  }

  /** A fetched place with the fields that were asked for. */
  private static final class KnownPlace extends Place {
    private final String[] place;
    private final List<Place.Field> fields;

    KnownPlace(String[] place, List<Place.Field> fields) {
      this.place = place;
      this.fields = fields;
    }

    @Override
    public String getId() {
      return fields.contains(Field.ID) ? place[0] : null;
    }

    @Override
    public String getAddress() {
      return fields.contains(Field.ADDRESS) ? place[1] : null;
    }

    @Override
    public LatLng getLatLng() {
      return fields.contains(Field.LAT_LNG)
          ? new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3])) : null;
    }
  }
}
