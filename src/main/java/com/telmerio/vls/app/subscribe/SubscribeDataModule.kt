/*
 * Maps the subscribe flow's use-case and loader interfaces to their concrete classes for the
 * activity-retained component. Each provider just returns the implementation it is given. It also
 * creates the user-choices object that the presenter fills in and puts into its load request.
 */
package com.telmerio.vls.app.subscribe

import app.shops.ShopsLoader
import app.stations.query.StationItemsUseCaseImpl
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import app.offers2.OfferSupplementUseCase
import alvelio.AlveLio
import shops.ShopListLoader
import subscribe.SubscribeInteractor
import subscribe.SubscriptionRulesProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object SubscribeDataModule {

    /**
     * The presenter reads subscriptionState and execute from this binding.
     */
    @Provides
    fun provideLoadData(impl: SubscribeInteractor): SubscribeUseCase = impl

    @Provides
    fun provideRepository(impl: StationItemsUseCaseImpl): OfferSupplementUseCase = impl

    @Provides
    fun provideLoadPackage(impl: SubscriptionRulesProcessor): SubscriptionPaymentUseCase = impl

    @Provides
    fun provideOffersRepository(impl: ShopListLoader): ShopsLoader = impl

    /**
     * Not scoped, so each injection point receives a new AlveLio instance.
     */
    @Provides
    fun provideUserChoices(): AlveLio = AlveLio()

}
