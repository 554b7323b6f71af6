/*
 * Binds each map-screen use case interface to the booking class that serves it, each function
 * returning its argument typed as the interface. Names on the two sides often differ, so the
 * parameter type, not the function name, decides which implementation serves an interface.
 */
package map2

import app.usecase.AlertUseCase
import app.usecase.EnableBluetoothGardeVik
import app.usecase.OpenDataUseCase
import app.usecase.StartGardeVik
import app.usecase.SubscriptionPeriodUseCase
import app.usecase.ToggleBluetoothGardeVik
import app.usecase.TripCheckUseCase
import app.usecase.TripCounterUseCase
import app.usecase.TripStateUseCase
import app.usecase.TripSubscriptionUseCase

object MapBindings {
    /**
     * The StartGardeVik interface is served by ReturnStationValidator.
     */
    fun bindStartGardeVik(impl: app.booking.ReturnStationValidator): StartGardeVik = impl
    /**
     * MapComponent exposes this interface as activateStopMinute.
     */
    fun bindEnableBluetoothGardeVik(impl: app.booking.BikeLockChecker): EnableBluetoothGardeVik = impl
    /**
     * The booking StartGardeVik serves TripSubscriptionUseCase, not the interface of the same
     * name.
     */
    fun bindTripSubscriptionUseCase(impl: app.booking.StartGardeVik): TripSubscriptionUseCase = impl
    /**
     * MapComponent exposes ToggleBluetoothGardeVik as forceUnlockBike.
     */
    fun bindToggleBluetoothGardeVik(impl: app.booking.HardwareCheckUseCase): ToggleBluetoothGardeVik = impl
    /**
     * MapComponent exposes AlertUseCase as loadData.
     */
    fun bindAlertUseCase(impl: app.booking.AccountStatusBuilder): AlertUseCase = impl
    /**
     * MapComponent exposes TripCounterUseCase as loadOngoingTrip.
     */
    fun bindTripCounterUseCase(impl: app.booking.OngoingGardeVikImpl): TripCounterUseCase = impl
    fun bindOpenDataUseCase(impl: app.booking.OpenDataStationsUseCase): OpenDataUseCase = impl
    fun bindSubscriptionPeriodUseCase(impl: app.booking.SubscriptionPeriodFetcher): SubscriptionPeriodUseCase = impl
    fun bindTripStateUseCase(impl: app.booking.VeldeVanObserver): TripStateUseCase = impl
    fun bindTripCheckUseCase(impl: app.booking.CgvTripCheckUseCaseImpl): TripCheckUseCase = impl
}
