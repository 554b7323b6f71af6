package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.GooglePlaceDetailsLoader;

import app.usecase.PlaceDetailsUseCase;

import tm.b_2;

/**
 * Provides the place details use case built from the Google place details loader.
 */
public final class SearchMapDataSourceFactory implements Provider {
    public static PlaceDetailsUseCase get(GooglePlaceDetailsLoader googlePlaceDetailsLoader) {
        // Module result goes through b_2.d before being handed out.
        return b_2.d(SearchMapUseCaseModule.INSTANCE.providePlaceDetailsUseCase(googlePlaceDetailsLoader));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
