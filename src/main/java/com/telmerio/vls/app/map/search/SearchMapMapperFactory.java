package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.booking.FavoriteStationsUseCase;

import app.usecase.StationSearchUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the station search use case from the favourite stations use case.
 */
public final class SearchMapMapperFactory implements Provider {
    public static StationSearchUseCase get(FavoriteStationsUseCase favoriteStationsUseCase) {
        // Module result goes through Preconditions.d before being handed out.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.provideStationSearchUseCase(favoriteStationsUseCase));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
