/*
 * Provides the StartGardeVik use case from a ReturnStationValidator through MapBindings.INSTANCE.
 * Preconditions fails fast if that binding yields null.
 */
package map2;

import app.booking.ReturnStationValidator;
import app.usecase.StartGardeVik;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedPresenterFactory {

    /** Proxies {@link MapModuleProvider#bindFirst(ReturnStationValidator)}. */
    public static StartGardeVik provide(ReturnStationValidator validatorUseCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindStartGardeVik(validatorUseCaseImpl));
    }
}
