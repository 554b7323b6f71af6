package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.FavoriteStationsUseCase;

import app.usecase.StationSearchUseCase;

import tm.b_2;

/**
 * Provides the station search use case from the favourite stations use case.
 */
public final class SearchMapMapperFactory implements Provider {
    public static StationSearchUseCase get(FavoriteStationsUseCase favoriteStationsUseCase) {
        // Module result goes through b_2.d before being handed out.
        return b_2.d(SearchMapUseCaseModule.INSTANCE.provideStationSearchUseCase(favoriteStationsUseCase));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
