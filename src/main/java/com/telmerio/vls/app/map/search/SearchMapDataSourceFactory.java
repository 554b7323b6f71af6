package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.GooglePlaceDetailsLoader;

import app.usecase.PlaceDetailsUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the place details use case built from the Google place details loader.
 */
public final class SearchMapDataSourceFactory implements Provider {
    public static PlaceDetailsUseCase get(GooglePlaceDetailsLoader googlePlaceDetailsLoader) {
        // Module result goes through Preconditions.d before being handed out.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.providePlaceDetailsUseCase(googlePlaceDetailsLoader));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
