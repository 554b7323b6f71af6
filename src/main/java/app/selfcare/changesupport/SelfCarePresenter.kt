/*
 * Reuses SubscriptionDetailPresenterImpl unchanged for the self-care screen. It only overrides
 * view and useCases with the injected values and passes all four arguments to the parent.
 */
package app.selfcare.changesupport

import app.mvp.SchedulerProvider
import app.mvp.SessionView
import javax.inject.Inject
import subscription.detail.SubscriptionDetailPresenterImpl
import subscription.detail.SubscriptionDetailView
import subscription.detail.SubscriptionUseCases

class SelfCarePresenter @Inject constructor(
    override val view: SubscriptionDetailView,
    override val useCases: SubscriptionUseCases,
    schedulers: SchedulerProvider,
    accountManager: SessionView
) : SubscriptionDetailPresenterImpl(view, useCases, schedulers, accountManager)
