/*
 * Lists a provider for each use case the map screen runs and mirrors each one as a property whose
 * getter calls that provider. Each property read calls the provider again, so whether two reads
 * return one instance depends on the implementer. Several names differ from the types they return;
 * for example, provideUnlockBike returns TripCheckUseCase.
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
import offer.OfferQuery
import trip.TripQuery

interface MapComponent {
    /**
     * Only these twelve provide functions are abstract; an implementer overrides them and inherits
     * the properties.
     */
    fun provideLoadData(): AlertUseCase
    fun provideLoadSubscription(): SubscriptionPeriodUseCase
    fun provideOffer(): OfferQuery
    fun provideLoadOpenData(): OpenDataUseCase
    fun provideLoadTrips(): TripQuery
    fun provideObserveBike(): TripStateUseCase
    /**
     * Returns StartGardeVik, which MapBindings binds to ReturnStationValidator.
     */
    fun provideActivateOverflow(): StartGardeVik
    fun provideActivateStopMinute(): EnableBluetoothGardeVik
    fun provideUnlockBike(): TripCheckUseCase
    fun provideLoadOngoingTrip(): TripCounterUseCase
    fun provideActivateVia(): TripSubscriptionUseCase
    fun provideForceUnlockBike(): ToggleBluetoothGardeVik

    // The presenter reads the use cases as properties.
    val loadData: AlertUseCase get() = provideLoadData()
    val loadSubscription: SubscriptionPeriodUseCase get() = provideLoadSubscription()
    val getOffer: OfferQuery get() = provideOffer()
    val loadOpenData: OpenDataUseCase get() = provideLoadOpenData()
    val loadTrips: TripQuery get() = provideLoadTrips()
    val observeBike: TripStateUseCase get() = provideObserveBike()
    val activateOverflow: StartGardeVik get() = provideActivateOverflow()
    val activateStopMinute: EnableBluetoothGardeVik get() = provideActivateStopMinute()
    val unlockBike: TripCheckUseCase get() = provideUnlockBike()
    val loadOngoingTrip: TripCounterUseCase get() = provideLoadOngoingTrip()
    val activateViaUseCase: TripSubscriptionUseCase get() = provideActivateVia()
    val forceUnlockBike: ToggleBluetoothGardeVik get() = provideForceUnlockBike()
}
