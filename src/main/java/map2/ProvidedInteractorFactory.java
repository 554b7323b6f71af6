/*
 * Supplies a HardwareCheckUseCase as the ToggleBluetoothGardeVik through MapBindings.INSTANCE.
 * Preconditions turns a null binding result into an exception rather than passing it on.
 */
package map2;

import app.booking.HardwareCheckUseCase;
import app.usecase.ToggleBluetoothGardeVik;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvidedInteractorFactory {

    /** Proxies {@link MapModuleProvider#bindFourth(HardwareCheckUseCase)}. */
    public static ToggleBluetoothGardeVik provide(HardwareCheckUseCase hardwareCheckUseCase) {
        return Preconditions.checkNotNullFromProvides(MapBindings.INSTANCE.bindToggleBluetoothGardeVik(hardwareCheckUseCase));
    }
}
