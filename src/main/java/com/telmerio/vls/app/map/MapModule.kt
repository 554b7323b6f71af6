/*
 * Dagger bindings for the map screen. The module binds MapPresenter as MapContract and MapFragment
 * as MapPresenterView, and it takes the ObservingBikeViewModel from the fragment's activity as
 * ObservingVeldeVan. It also gathers twelve use cases and queries into one MapComponent. The
 * private MapUseCases class only keeps each dependency and hands it back from a matching provide
 * method, so the presenter side reaches every use case through that one object.
 */
package com.telmerio.vls.app.map

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import map2.MapComponent
import map2.MapContract
import map2.MapPresenterView
import map2.ObservingVeldeVan
import map2.ObservingBikeViewModel
import offer.OfferQuery
import trip.TripQuery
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

/**
 * None of the provide methods is scoped, so Dagger calls them again each time the type is
 * requested.
 */
@Module
class MapModule {

    @Provides
    fun state(fragment: MapFragment): ObservingVeldeVan {
        // The provider is keyed on the activity, not the fragment, so every user of the same
        // activity gets the same view model instance.
        return ViewModelProvider(fragment.requireActivity()).get(ObservingBikeViewModel::class.java)
    }

    @Provides
    fun providePresenter(impl: MapPresenter): MapContract {
        return impl
    }

    @Provides
    fun provideUseCases(
        loadData: AlertUseCase,
        loadOpenData: OpenDataUseCase,
        loadOngoingTrip: TripCounterUseCase,
        activateStopMinute: EnableBluetoothGardeVik,
        activateOverflow: StartGardeVik,
        observeBike: TripStateUseCase,
        unlockBike: TripCheckUseCase,
        forceUnlockBike: ToggleBluetoothGardeVik,
        loadSubscription: SubscriptionPeriodUseCase,
        activateVia: TripSubscriptionUseCase,
        getOffer: OfferQuery,
        loadTrips: TripQuery
    ): MapComponent {
        // The parameter names do not always match the use-case types, for example activateOverflow
        // is a StartGardeVik. Each argument is passed by name, so changing the order of
        // parameters cannot mix them up.
        return MapUseCases(
            loadData = loadData,
            loadOpenData = loadOpenData,
            loadOngoingTrip = loadOngoingTrip,
            activateStopMinute = activateStopMinute,
            activateOverflow = activateOverflow,
            observeBike = observeBike,
            unlockBike = unlockBike,
            forceUnlockBike = forceUnlockBike,
            loadSubscription = loadSubscription,
            activateVia = activateVia,
            offer = getOffer,
            loadTrips = loadTrips
        )
    }

    @Provides
    fun provideView(fragment: MapFragment): MapPresenterView {
        // The fragment is itself the presenter's view.
        return fragment
    }

    /**
     * Ten of the twelve properties override MapComponent properties. activateVia and offer are
     * private and can be reached only through provideActivateVia and provideOffer.
     */
    private class MapUseCases(
        override val loadData: AlertUseCase,
        override val loadOpenData: OpenDataUseCase,
        override val loadOngoingTrip: TripCounterUseCase,
        override val activateStopMinute: EnableBluetoothGardeVik,
        override val activateOverflow: StartGardeVik,
        override val observeBike: TripStateUseCase,
        override val unlockBike: TripCheckUseCase,
        override val forceUnlockBike: ToggleBluetoothGardeVik,
        override val loadSubscription: SubscriptionPeriodUseCase,
        private val activateVia: TripSubscriptionUseCase,
        private val offer: OfferQuery,
        override val loadTrips: TripQuery
    ) : MapComponent {
        /**
         * Each provide method returns the stored instance and never creates a new one, so it is
         * the same object the overriding property exposes.
         */
        override fun provideLoadData(): AlertUseCase {
            return loadData
        }

        override fun provideLoadSubscription(): SubscriptionPeriodUseCase {
            return loadSubscription
        }

        override fun provideOffer(): OfferQuery {
            return offer
        }

        override fun provideLoadOpenData(): OpenDataUseCase {
            return loadOpenData
        }

        override fun provideLoadTrips(): TripQuery {
            return loadTrips
        }

        override fun provideObserveBike(): TripStateUseCase {
            return observeBike
        }

        override fun provideActivateOverflow(): StartGardeVik {
            return activateOverflow
        }

        override fun provideActivateStopMinute(): EnableBluetoothGardeVik {
            return activateStopMinute
        }

        override fun provideUnlockBike(): TripCheckUseCase {
            return unlockBike
        }

        override fun provideLoadOngoingTrip(): TripCounterUseCase {
            return loadOngoingTrip
        }

        override fun provideActivateVia(): TripSubscriptionUseCase {
            return activateVia
        }

        override fun provideForceUnlockBike(): ToggleBluetoothGardeVik {
            return forceUnlockBike
        }
    }
}
