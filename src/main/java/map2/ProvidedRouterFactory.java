/*
 * Converts the app.booking StartGardeVik, not the app.usecase type of the same name, into a
 * TripSubscriptionUseCase through MapBindings.INSTANCE, and rejects a null result.
 */
package map2;

import app.booking.StartGardeVik;
import app.usecase.TripSubscriptionUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedRouterFactory {

    /** Proxies {@link MapModuleProvider#bindThird(StartGardeVikImpl)}. */
    public static TripSubscriptionUseCase provide(StartGardeVik useCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindTripSubscriptionUseCase(useCaseImpl));
    }
}
