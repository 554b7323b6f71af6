package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.GooglePlacesSearcher;

import app.usecase.PlaceSearchUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the place search use case built from the Google places searcher.
 */
public final class SearchMapStoreFactory implements Provider {
    public static PlaceSearchUseCase get(GooglePlacesSearcher googlePlacesSearcher) {
        // Module result goes through Preconditions.d before being handed out.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.providePlaceSearchUseCase(googlePlacesSearcher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
