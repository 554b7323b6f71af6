/*
 * Maps a ProximityStationUseCase.Impl to the ProximityStationUseCase interface through the
 * module's provideDefaultGardeVik, then applies InstanceFactory.checkNotNull to the result.
 */
package com.telmerio.vls.app.selfcare.list;

import javax.inject.Provider;

import domain.selfcare.ProximityStationUseCase;

public final class ListRouterProvider implements Provider {
    public static ProximityStationUseCase provideListRouter(ProximityStationUseCase.Impl builder) {
        return providers.InstanceFactory.checkNotNull(SelfCareListModule.INSTANCE.provideDefaultGardeVik(builder));
    }
}
