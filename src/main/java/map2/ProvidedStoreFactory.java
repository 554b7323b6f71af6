/*
 * Exposes a CgvTripCheckUseCaseImpl as the TripCheckUseCase through MapBindings.INSTANCE.
 * Preconditions throws when the binding returns null.
 */
package map2;

import app.booking.CgvTripCheckUseCaseImpl;
import app.usecase.TripCheckUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedStoreFactory {

    /** Proxies {@link MapModuleProvider#bindTenth(CgvTripCheckUseCaseImpl)}. */
    public static TripCheckUseCase provide(CgvTripCheckUseCaseImpl tripCheck) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindTripCheckUseCase(tripCheck));
    }
}
