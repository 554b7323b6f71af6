/*
 * Binds a VeldeVanObserver as the TripStateUseCase through the MapBindings singleton.
 * Preconditions throws if the binding returns null.
 */
package map2;

import app.booking.VeldeVanObserver;
import app.usecase.TripStateUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedClientFactory {

    /** Proxies {@link MapModuleProvider#bindNinth(VeldeVanObserver)}. */
    public static TripStateUseCase provide(VeldeVanObserver observerUseCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindTripStateUseCase(observerUseCaseImpl));
    }
}
