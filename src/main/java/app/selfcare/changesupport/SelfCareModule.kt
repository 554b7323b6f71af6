/*
 * Wires the self-care change-support detail screen onto the generic subscription-detail types.
 * SelfCarePresenter is the presenter, the fragment is the view, and SubscriptionStatusUseCase
 * serves as PeriodStatusQuery. provideUseCases bundles the period query and the self-care case use
 * case into one SubscriptionUseCases object. provideSendSelfCareUseCase returns its argument
 * unchanged, with the same type.
 */
package app.selfcare.changesupport

import com.telmerio.vls.app.selfcare.changeSupport.detail.SelfCareChangeSupportDetailFragment
import domain.selfcare.SelfCareCaseUseCase
import app.subscription.SubscriptionStatusUseCase
import app.subscriptions2.PeriodStatusQuery
import subscription.detail.SubscriptionDetailPresenter
import subscription.detail.SubscriptionDetailView
import subscription.detail.SubscriptionUseCases

class SelfCareModule {

    fun provideLoadSubscriptionDetails(impl: SubscriptionStatusUseCase): PeriodStatusQuery = impl

    fun providePresenter(impl: SelfCarePresenter): SubscriptionDetailPresenter = impl

    fun provideSendSelfCareUseCase(impl: SelfCareCaseUseCase): SelfCareCaseUseCase = impl

    fun provideUseCases(
        loadSubscriptionDetails: PeriodStatusQuery,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): SubscriptionUseCases {
        return SelfCareUseCases(loadSubscriptionDetails, sendSelfCareUseCase)
    }

    fun provideView(fragment: SelfCareChangeSupportDetailFragment): SubscriptionDetailView {
        return fragment
    }

    /**
     * Holds no state of its own: each property returns the matching constructor value on every
     * read.
     */
    private class SelfCareUseCases(
        private val loadSubscriptionDetails: PeriodStatusQuery,
        private val sendSelfCareUseCase: SelfCareCaseUseCase
    ) : SubscriptionUseCases {


        override val subscriptionUseCase: PeriodStatusQuery
            get() = loadSubscriptionDetails

        /**
         * The property named accountRepository returns the self-care case use case, so code
         * written against SubscriptionUseCases reaches that use case through this name.
         */
        override val accountRepository: SelfCareCaseUseCase
            get() = sendSelfCareUseCase
    }
}
