package com.telmerio.vls.app.map.search;

import app.usecase.VoidUseCase;

import javax.inject.Provider;

import app.booking.GooglePlacesRefresher;

import tm.b_2;

/**
 * Provides the VoidUseCase backed by the Google places refresher.
 */
public final class SearchMapTrackerFactory implements Provider {
    public static VoidUseCase get(GooglePlacesRefresher googlePlacesRefresher) {
        // Module result goes through b_2.d before being handed out.
        return b_2.d(SearchMapUseCaseModule.INSTANCE.provideVoidUseCase(googlePlacesRefresher));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
