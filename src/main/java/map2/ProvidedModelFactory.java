/*
 * Exposes a BikeLockChecker as the EnableBluetoothGardeVik through MapBindings.INSTANCE, and
 * throws when the binding returns null instead of a use case.
 */
package map2;

import app.booking.BikeLockChecker;
import app.usecase.EnableBluetoothGardeVik;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedModelFactory {

    /** Proxies {@link MapModuleProvider#bindSecond(BikeLockChecker)}. */
    public static EnableBluetoothGardeVik provide(BikeLockChecker checkerUseCaseImpl) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindEnableBluetoothGardeVik(checkerUseCaseImpl));
    }
}
