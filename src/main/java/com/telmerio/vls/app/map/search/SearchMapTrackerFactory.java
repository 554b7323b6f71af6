package com.telmerio.vls.app.map.search;

import app.usecase.VoidUseCase;

import javax.inject.Provider;

import app.booking.GooglePlacesRefresher;

import dagger.internal.Preconditions;

/**
 * Provides the VoidUseCase backed by the Google places refresher.
 */
public final class SearchMapTrackerFactory implements Provider {
    public static VoidUseCase get(GooglePlacesRefresher googlePlacesRefresher) {
        // Module result goes through Preconditions.d before being handed out.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.provideVoidUseCase(googlePlacesRefresher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
