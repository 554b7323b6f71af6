/*
 * Stops the auto renewal of a chosen subscription period, then files a self care case about it,
 * moving the view through progress, error and the stopped screen. It extends the shared
 * subscription detail presenter, takes the account from the session and adds each subscription to
 * the inherited dialogs.
 */
package renewal

import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseUpdateAutoRenewal
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import java.util.UUID
import javax.inject.Inject
import subscription.detail.SubscriptionDetailPresenterImpl

/**
 *  Presenter for subscription renewal detail
 */
class SelfCareRenewDetailPresenter @Inject constructor(
        override val view: RenewDetailView,
        override val useCases: RenewDetailUseCases,
        schedulers: SchedulerProvider,
        accountManager: SessionView)
    : SubscriptionDetailPresenterImpl(view, useCases, schedulers, accountManager), RenewDetailPresenter {

    /**
     * Account id
     */
    private val accountId: UUID
        get() = accountManager.sessionId as UUID

    /**
     * The self care case is sent from the update's success callback, once per emitted value; an
     * update error goes to showError and sends no case.
     */
    override fun onPeriodSelected(periodItem: PeriodItem) {

        val input = app.subscriptions2.AutoRenewalQuery.AutoRenewalInput(accountId, periodItem, isAutoRenewal = false)

        val dis = useCases
                .updateAutoRenewal
                .execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe {
                    // Progress shows on subscription, before any update result.
                    view.showProgress()
                }
                .subscribe({ sendSelfCareCase(periodItem.subscription.id) }, { view.showError(it) })

        dis.addTo(dialogs)
    }

    /**
     * Send self care case for update auto renewal
     */
    fun sendSelfCareCase(subscriptionId: UUID) {

        // Reading accountId casts the session id to UUID, so a non-UUID session id throws
        // ClassCastException.
        val input = domain.selfcare.SelfCareCaseUseCase.Input(accountId,
                SelfCareCreateCaseUpdateAutoRenewal(subscriptionId))

        // The renewal shows as stopped after success and failure alike; a failure is not shown.
        val dis = useCases.accountRepository.execute(input)
                .observeOn(schedulers.ioScheduler)
                .subscribe({ view.showRenewalStopped() }, { view.showRenewalStopped() })

        dis.addTo(dialogs)
    }
}
