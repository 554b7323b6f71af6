/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: a request for the places that match typed text.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.LocationRestriction;
import com.google.android.libraries.places.api.model.TypeFilter;

/** The typed query and the limits on its results. */
public final class FindAutocompletePredictionsRequest {
  /**
   * The SDK's request can also carry a location bias, countries and an origin, which this stub
   * keeps no fields for.
   */
  private final String query;
  private final LocationRestriction locationRestriction;
  private final TypeFilter typeFilter;
  private final AutocompleteSessionToken sessionToken;

  private FindAutocompletePredictionsRequest(Builder builder) {
    query = builder.query;
    locationRestriction = builder.locationRestriction;
    typeFilter = builder.typeFilter;
    sessionToken = builder.sessionToken;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getQuery() {
    return query;
  }

  public LocationRestriction getLocationRestriction() {
    return locationRestriction;
  }

  public TypeFilter getTypeFilter() {
    return typeFilter;
  }

  public AutocompleteSessionToken getSessionToken() {
    return sessionToken;
  }

  /** Collects the request's settings; all are optional. */
  public static final class Builder {
    private String query;
    private LocationRestriction locationRestriction;
    private TypeFilter typeFilter;
    private AutocompleteSessionToken sessionToken;

    Builder() {}

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public Builder setLocationRestriction(LocationRestriction locationRestriction) {
      this.locationRestriction = locationRestriction;
      return this;
    }

    public Builder setTypeFilter(TypeFilter typeFilter) {
      this.typeFilter = typeFilter;
      return this;
    }

    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(this);
    }
  }
}
