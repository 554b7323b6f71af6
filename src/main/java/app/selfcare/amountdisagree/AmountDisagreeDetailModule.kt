/*
 * Supplies the amount-disagree detail screen's presenter, view and use-case bundle. None of these
 * providers is scoped, so each injection gets a fresh result.
 */
package app.selfcare.amountdisagree

import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailFragment
import com.telmerio.vls.app.selfcare.amountDisagree.detail.SelfCareAmountDisagreeDetailPresenter
import dagger.Module
import dagger.Provides
import domain.selfcare.SelfCareCaseUseCase
import subscription.periods.SubscriptionPeriodsUseCase

@Module
class AmountDisagreeDetailModule {

    /**
     * Packs the two injected use cases into an anonymous DetailUseCases, so consumers take a
     * single dependency.
     */
    @Provides
    fun provideUseCases(
        loadSubscriptionsUseCase: SubscriptionPeriodsUseCase,
        sendSelfCareUseCase: SelfCareCaseUseCase
    ): DetailUseCases =

        object : DetailUseCases {

            override val loadSubscriptionsUseCase: SubscriptionPeriodsUseCase = loadSubscriptionsUseCase

            override val sendSelfCareUseCase: SelfCareCaseUseCase = sendSelfCareUseCase

        }

    @Provides
    fun providePresenter(impl: SelfCareAmountDisagreeDetailPresenter): AmountDisagreeDetailPresenter =
        impl

    /**
     * The view interface is the fragment itself, so the fragment must be available in the graph.
     */
    @Provides
    fun provideView(fragment: SelfCareAmountDisagreeDetailFragment): AmountDisagreeDetailView = fragment

}
