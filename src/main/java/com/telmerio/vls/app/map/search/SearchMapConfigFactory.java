package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.usecase.StationStreamUseCase;

import dagger.internal.Preconditions;

/**
 * Provides the station stream use case from its concrete implementation.
 */
public final class SearchMapConfigFactory implements Provider {
    public static StationStreamUseCase get(StationStreamUseCase.StationStreamUseCaseImpl stationStreamUseCaseImpl) {
        // Module result goes through Preconditions.d before being handed out.
        return Preconditions.checkNotNullFromProvides(SearchMapUseCaseModule.INSTANCE.provideStationStreamUseCase(stationStreamUseCaseImpl));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
