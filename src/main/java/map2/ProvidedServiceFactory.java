/*
 * Provides the OpenDataUseCase by passing an OpenDataStationsUseCase to MapBindings.INSTANCE, and
 * throws if that binding returns null.
 */
package map2;

import app.booking.OpenDataStationsUseCase;
import app.usecase.OpenDataUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedServiceFactory {

    /** Proxies {@link MapModuleProvider#bindSeventh(OpenDataStationsUseCase)}. */
    public static OpenDataUseCase provide(OpenDataStationsUseCase useCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindOpenDataUseCase(useCaseImpl));
    }
}
