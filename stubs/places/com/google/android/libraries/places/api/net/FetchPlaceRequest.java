/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: a request for one place's details.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Asks for the given fields of one place. */
public final class FetchPlaceRequest {
  private final String placeId;
  private final List<Place.Field> placeFields;
  private final AutocompleteSessionToken sessionToken;

  private FetchPlaceRequest(Builder builder) {
    placeId = builder.placeId;
    placeFields = Collections.unmodifiableList(new ArrayList<>(builder.placeFields));
    sessionToken = builder.sessionToken;
  }

  public static Builder builder(String placeId, List<Place.Field> placeFields) {
    return new Builder(placeId, placeFields);
  }

  public String getPlaceId() {
    return placeId;
  }

  public List<Place.Field> getPlaceFields() {
    return placeFields;
  }

  public AutocompleteSessionToken getSessionToken() {
    return sessionToken;
  }

  /** Collects the request's settings. */
  public static final class Builder {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private AutocompleteSessionToken sessionToken;

    Builder(String placeId, List<Place.Field> placeFields) {
      this.placeId = placeId;
      this.placeFields = placeFields;
    }

    /** A null token sends the request outside any session. */
    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    /** Fails on an empty place id or field list. */
    public FetchPlaceRequest build() {
      if (placeId == null || placeId.isEmpty()) {
        throw new IllegalArgumentException("placeId is empty");
      }
      if (placeFields == null || placeFields.isEmpty()) {
        throw new IllegalArgumentException("placeFields is empty");
      }
      return new FetchPlaceRequest(this);
    }
  }
}
