/*
 * Maps an AccountStatusBuilder to the AlertUseCase binding in MapBindings.INSTANCE, and rejects a
 * null return with an exception.
 */
package map2;

import app.booking.AccountStatusBuilder;
import app.usecase.AlertUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedMapperFactory {

    /** Proxies {@link MapModuleProvider#bindFifth(AccountStatusBuilder)}. */
    public static AlertUseCase provide(AccountStatusBuilder builder) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindAlertUseCase(builder));
    }
}
