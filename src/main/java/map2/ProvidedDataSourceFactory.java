/*
 * Turns a SubscriptionPeriodFetcher into the SubscriptionPeriodUseCase through
 * MapBindings.INSTANCE. A null result from the binding raises an exception instead of reaching
 * callers.
 */
package map2;

import app.booking.SubscriptionPeriodFetcher;
import app.usecase.SubscriptionPeriodUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedDataSourceFactory {

    /** Proxies {@link MapModuleProvider#bindEighth(SubscriptionPeriodFetcher)}. */
    public static SubscriptionPeriodUseCase provide(SubscriptionPeriodFetcher fetcher) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindSubscriptionPeriodUseCase(fetcher));
    }
}
