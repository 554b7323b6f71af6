package com.telmerio.vls.app.map.search;

import javax.inject.Provider;

import app.usecase.StationStreamUseCase;

import tm.b_2;

/**
 * Provides the station stream use case from its concrete implementation.
 */
public final class SearchMapConfigFactory implements Provider {
    public static StationStreamUseCase get(StationStreamUseCase.StationStreamUseCaseImpl stationStreamUseCaseImpl) {
        // Module result goes through b_2.d before being handed out.
        return b_2.d(SearchMapUseCaseModule.INSTANCE.provideStationStreamUseCase(stationStreamUseCaseImpl));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
