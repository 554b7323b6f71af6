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

/**
 * Use cases the map screen needs from the dependency graph. Each provider returns the
 * implementation bound in MapBindings, so the types it pulls in must stay in step with those
 * bindings.
 */
interface MapComponent {
    fun provideAlertUseCase(): AlertUseCase
    fun provideSubscriptionPeriodUseCase(): SubscriptionPeriodUseCase
    fun provideOfferQuery(): OfferQuery
    fun provideOpenDataUseCase(): OpenDataUseCase
    fun provideTripQuery(): TripQuery
    fun provideTripStateUseCase(): TripStateUseCase
    fun provideStartGardeVik(): StartGardeVik
    fun provideEnableBluetoothGardeVik(): EnableBluetoothGardeVik
    fun provideTripCheckUseCase(): TripCheckUseCase
    fun provideTripCounterUseCase(): TripCounterUseCase
    fun provideTripSubscriptionUseCase(): TripSubscriptionUseCase
    fun provideToggleBluetoothGardeVik(): ToggleBluetoothGardeVik
}
