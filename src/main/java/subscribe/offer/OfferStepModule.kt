/*
 * Dagger module for the offer step of subscription, binding OfferStepPresenter to
 * OfferStepPresenterContract and OfferStepFragment to OfferStepView. It wraps the injected
 * SubscribeUseCase and SubscriptionPaymentUseCase in an anonymous OfferStepDataProvider.
 */
package subscribe.offer

import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment
import com.telmerio.vls.app.subscribe.step.offer.OfferStepPresenter
import dagger.Module
import dagger.Provides

@Module
class OfferStepModule {

    @Provides
    fun providePresenter(impl : OfferStepPresenter) : OfferStepPresenterContract {
        return impl
    }

    @Provides
    fun provideDataProvider(loadData: SubscribeUseCase,
                            loadPackage : SubscriptionPaymentUseCase) : OfferStepDataProvider {
        // The provider's two properties hold the injected instances unchanged.
        return object : OfferStepDataProvider {
            override val loadData: SubscribeUseCase = loadData
            override val loadPackage: SubscriptionPaymentUseCase = loadPackage
        }
    }

    @Provides
    fun provideView(fragment : OfferStepFragment) : OfferStepView {
        return fragment
    }
}
