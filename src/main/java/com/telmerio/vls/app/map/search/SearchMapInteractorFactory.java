/*
 * Supplies the search screen's SearchUseCases by handing six individual use cases to the module.
 */
package com.telmerio.vls.app.map.search;

import app.usecase.VoidUseCase;

import javax.inject.Provider;

import app.usecase.StationSearchUseCase;

import app.usecase.IdsUseCase;

import app.usecase.StationStreamUseCase;

import app.usecase.PlaceSearchUseCase;

import app.usecase.PlaceDetailsUseCase;

import dagger.internal.Preconditions;

public final class SearchMapInteractorFactory implements Provider {
    public static SearchUseCases get(SearchMapModule searchMapModule, StationSearchUseCase stationSearchUseCase, IdsUseCase idsUseCase, StationStreamUseCase stationStreamUseCase, PlaceSearchUseCase placeSearchUseCase, PlaceDetailsUseCase placeDetailsUseCase, VoidUseCase voidUseCase) {
        // Arguments reach provideUseCases in the same order they arrive; a null result makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(searchMapModule.provideUseCases(stationSearchUseCase, idsUseCase, stationStreamUseCase, placeSearchUseCase, placeDetailsUseCase, voidUseCase));
    }

    // Only the static method above is used.
    @Override
    public Object get() {
        // Calling the instance provider therefore always fails.
        throw new UnsupportedOperationException();
    }
}
