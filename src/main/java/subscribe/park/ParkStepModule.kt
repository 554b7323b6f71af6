/*
 * Dagger module that wires the park step. It binds the presenter, the parks query and the options
 * loader to their interfaces, and exposes the fragment as the step's view. It also bundles the
 * injected use cases into one ParkStepDependencies object.
 */
package subscribe.park

import app.park.OpenParksQuery
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment
import com.telmerio.vls.app.subscribe.step.park.ParkStepPresenter
import dagger.Module
import dagger.Provides
import offers.OfferOptionsLoader
import parking.OfferOptionsPresenter

@Module
class ParkStepModule {

    @Provides
    fun bindController(impl: ParkStepPresenter): ParkStepController {
        return impl
    }

    @Provides
    fun bindLoadParks(impl: OpenParksQuery.OpenParksQueryImpl): OpenParksQuery {
        return impl
    }

    @Provides
    fun bindParksOptions(impl: OfferOptionsPresenter): OfferOptionsLoader {
        return impl
    }

    @Provides
    fun provideStepDependencies(
        loadData: SubscribeUseCase,
        loadPackage: SubscriptionPaymentUseCase,
        loadParks: OpenParksQuery,
        loadParksOptions: OfferOptionsLoader
    ): ParkStepDependencies {
        // Arguments are passed by name because the constructor parameter loadParksOptions differs
        // from the interface property loadParkOptions.
        return ParkStepDependenciesImpl(
            loadData = loadData,
            loadPackage = loadPackage,
            loadParks = loadParks,
            loadParksOptions = loadParksOptions
        )
    }

    @Provides
    fun provideView(fragment: ParkStepFragment): ParkStepView {
        return fragment
    }

    /**
     * Holds the options loader privately and exposes it through the interface's loadParkOptions
     * getter, which always returns that same instance.
     */
    class ParkStepDependenciesImpl(
        override val loadData: SubscribeUseCase,
        override val loadPackage: SubscriptionPaymentUseCase,
        override val loadParks: OpenParksQuery,
        private val loadParksOptions: OfferOptionsLoader
    ) : ParkStepDependencies {

        override val loadParkOptions: OfferOptionsLoader
            get() = loadParksOptions
    }
}
