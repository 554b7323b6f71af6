/*
 * Dagger module that wires the subscription details screen. The period comes from the activity's
 * intent, and the activity itself serves as the view. SubscriptionPresenter is bound as the
 * screen's actions. The three query interfaces are bound to concrete use cases and bundled into
 * one SubscriptionUseCases for the presenter. The module relies on SubscriptionActivity being
 * available in the graph.
 */
package com.telmerio.vls.app.subscriptions.details

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import dagger.Module
import dagger.Provides
import app.extensions.getSubscriptionPeriod
import app.subscription.AutoRenewUseCase
import app.subscription.RepositoryBackedUseCase
import app.subscription.SubscriptionStatusUseCase
import app.subscriptions2.AutoRenewalQuery
import app.subscriptions2.PeriodQuery
import app.subscriptions2.PeriodStatusQuery

@Module
class SubscriptionModule {

    @Provides
    fun providePeriodItem(activity: SubscriptionActivity): PeriodItem =
            activity.intent.getSubscriptionPeriod() as PeriodItem

    @Provides
    fun provideSubscriptionActions(subscriptionPresenter: SubscriptionPresenter): SubscriptionActions =
            subscriptionPresenter

    @Provides
    fun provideUseCases(downloadReceipt: PeriodQuery, loadSubscriptionDetails: PeriodStatusQuery, updateAutoRenewal: AutoRenewalQuery): SubscriptionUseCases =
            SubscriptionUseCasesImpl(downloadReceipt, loadSubscriptionDetails, updateAutoRenewal)

    @Provides
    fun provideLoadSubscriptionDetails(impl: SubscriptionStatusUseCase): PeriodStatusQuery = impl

    @Provides
    fun provideDownloadReceipt(impl: RepositoryBackedUseCase): PeriodQuery = impl

    @Provides
    fun provideUpdateAutoRenewal(impl: AutoRenewUseCase): AutoRenewalQuery = impl

    @Provides
    fun provideView(activity: SubscriptionActivity): SubscriptionView = activity

    /**
     * Plain holder for the three queries; it adds no behavior of its own.
     */
    class SubscriptionUseCasesImpl(
            override val downloadReceipt: PeriodQuery,
            override val loadSubscriptionDetails: PeriodStatusQuery,
            override val updateAutoRenewal: AutoRenewalQuery
    ) : SubscriptionUseCases
}
