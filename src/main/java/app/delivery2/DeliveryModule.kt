/*
 * Dagger module that supplies the delivery step's dependencies. It binds DeliveryStepPresenter as
 * DeliveryPresenter, DeliveryUseCase as DeliveryQuery and DeliveryStepFragment as DeliveryView. It
 * also bundles four loaders into a DeliveryUseCases holder. provideUseCases receives as
 * loadDeliveries the DeliveryQuery that bindDeliveries supplies.
 */
package app.delivery2

import app.delivery.DeliveryQuery
import app.shops.ShopsLoader
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment
import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepPresenter
import dagger.Module
import dagger.Provides
import delivery.DeliveryUseCase

@Module
class DeliveryModule {

    @Provides
    fun bindPresenter(impl: DeliveryStepPresenter): DeliveryPresenter =
        impl

    @Provides
    fun bindDeliveries(impl: DeliveryUseCase): DeliveryQuery =
        impl

    @Provides
    fun provideUseCases(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionPaymentUseCase,
        loadDeliveries: DeliveryQuery,
        loadShops: ShopsLoader
    ): DeliveryUseCases =
        UseCasesImpl(loadData, loadPackage, loadDeliveries, loadShops)

    /**
     * Each property simply returns the instance passed to the constructor.
     */
    private class UseCasesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionPaymentUseCase,
        override val loadDeliveries: DeliveryQuery,
        override val loadShops: ShopsLoader
    ) : DeliveryUseCases

    @Provides
    fun bindView(fragment: DeliveryStepFragment): DeliveryView =
        fragment
}
