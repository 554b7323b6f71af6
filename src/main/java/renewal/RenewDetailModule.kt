package renewal

import app.subscription.SubscriptionStatusUseCase
import app.subscriptions2.AutoRenewalQuery
import app.subscriptions2.PeriodStatusQuery
import com.telmerio.vls.app.selfcare.subscription.renew.detail.SelfCareRendaVikDetailFragment
import dagger.Module
import dagger.Provides
import domain.selfcare.SelfCareCaseUseCase

/**
 * Renew detail module
 */
@Module
class RenewDetailModule {

    /**
     * Provide the load subscription details use case
     */
    @Provides
    internal fun provideLoadSubscriptionDetails(impl: SubscriptionStatusUseCase): PeriodStatusQuery = impl

    /**
     * Provide the send self care use case
     */
    @Provides
    internal fun provideSendSelfCareUseCase(impl: SelfCareCaseUseCase): SelfCareCaseUseCase = impl

    /**
     * Provide the update auto renewal use case
     */
    @Provides
    internal fun provideUpdateAutoRenewal(impl: AutoRenewalQuery): AutoRenewalQuery = impl

    /**
     * Provide the renew detail use cases, using all the use cases of the module
     */
    @Provides
    internal fun provideUseCases(
            loadSubscriptionDetails: PeriodStatusQuery,
            sendSelfCareUseCase: SelfCareCaseUseCase,
            updateAutoRenewal: AutoRenewalQuery
    ): RenewDetailUseCases = RenewDetailUseCasesImpl(loadSubscriptionDetails, sendSelfCareUseCase, updateAutoRenewal)

    /**
     * Provide the presenter
     */
    @Provides
    internal fun providePresenter(impl: SelfCareRenewDetailPresenter): RenewDetailPresenter = impl

    /**
     * Provide the view
     */
    @Provides
    internal fun provideView(fragment: SelfCareRendaVikDetailFragment): RenewDetailView = fragment

    /**
     * Implementation of [RenewDetailUseCases]
     */
    private class RenewDetailUseCasesImpl(
            override val subscriptionUseCase: PeriodStatusQuery,
            override val accountRepository: SelfCareCaseUseCase,
            override val updateAutoRenewal: AutoRenewalQuery
    ) : RenewDetailUseCases
}
