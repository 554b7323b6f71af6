/*
 * Self-care presenter for terminating subscriptions. It adds no behaviour to the shared base
 * presenter and only supplies three fixed lists: one status, two period types and four
 * subscription types. The view and use cases are the self-care contracts bound by the terminate
 * module.
 */
package app.selfcare.terminate

import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import subscriptions.selfcare.BasePresenter
import subscriptions.selfcare.SelfCareUseCases
import subscriptions.selfcare.SelfCareView
import javax.inject.Inject

/**
 * The view and useCases are overridden and also passed to the base constructor, so both references
 * point to the same instances.
 */
class TerminateSubscriptionsPresenter @Inject constructor(
    override val view: SelfCareView,
    override val useCases: SelfCareUseCases,
    schedulers: SchedulerProvider,
    accountManager: SessionView
) : BasePresenter(view, useCases, schedulers, accountManager) {

    /**
     * Holds only the CLOSED status.
     */
    override val statuses: List<SubscriptionStatus.Status> = listOf(SubscriptionStatus.Status.CLOSED)
    override val periodTypes: List<SubscriptionPeriod.Type> = listOf(SubscriptionPeriod.Type.CURRENT, SubscriptionPeriod.Type.FUTURE)
    /**
     * Lists four subscription types, so any other type is absent from this list.
     */
    override val subscriptionTypes: List<Subscription.Type> = listOf(Subscription.Type.LT, Subscription.Type.UB, Subscription.Type.PARK, Subscription.Type.BATTERY)
}
