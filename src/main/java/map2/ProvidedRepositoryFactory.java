/*
 * Binds an OngoingGardeVikImpl as the TripCounterUseCase using MapBindings.INSTANCE. A null from
 * the binding throws rather than being provided.
 */
package map2;

import app.booking.OngoingGardeVikImpl;
import app.usecase.TripCounterUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedRepositoryFactory {

    /** Proxies {@link MapModuleProvider#bindSixth(OngoingGardeVikImpl)}. */
    public static TripCounterUseCase provide(OngoingGardeVikImpl useCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindTripCounterUseCase(useCaseImpl));
    }
}
