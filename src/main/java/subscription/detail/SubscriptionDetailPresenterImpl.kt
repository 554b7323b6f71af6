/*
 * Loads a subscription period's statuses for the detail screen. It takes the signed-in session id,
 * runs the period status query and forwards the loading state, the result or the error to the
 * view. The request's disposable is kept in the composite that dialogs exposes.
 */
package subscription.detail

import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscriptions2.PeriodStatusQuery
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException

open class SubscriptionDetailPresenterImpl(
    open val view: SubscriptionDetailView,
    open val useCases: SubscriptionUseCases,
    protected val schedulers: SchedulerProvider,
    protected val accountManager: SessionView
) : SubscriptionDetailPresenter {

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Returns the same composite that holds the load subscriptions, so clearing dialogs also
     * disposes a pending load.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable get() {
        return disposables
    }

    override fun loadSubscription(periodItem: PeriodItem) {
        val customerId = accountManager.sessionId
        // Without a session no request is made; the view gets an Unauthenticated error instead.
        if (customerId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }
        val input =
            PeriodStatusQuery.PeriodStatusInput(
                accountId = customerId,
                periodItem = periodItem
            )
        useCases.subscriptionUseCase
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally(view::hideLoading)
            .subscribe(
                {
                    // The view receives the period item from the query result, not the one passed
                    // in.
                    view.showSubscription(
                        subscriptionStatus = it.statuses,
                        period = it.periodItem
                    )
                },
                view::showError
            ).addTo(dialogs)
    }

}
