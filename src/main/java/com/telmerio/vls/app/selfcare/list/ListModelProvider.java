/*
 * Turns a TripItemsUseCase.Impl into the TripItemsUseCase interface via the module's
 * provideLoadOngoingTrips, then applies InstanceFactory.checkNotNull.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

import domain.selfcare.TripItemsUseCase;

public final class ListModelProvider implements Provider {
    public static TripItemsUseCase provideListModel(TripItemsUseCase.Impl builder) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.provideLoadOngoingTrips(builder));
    }
}
