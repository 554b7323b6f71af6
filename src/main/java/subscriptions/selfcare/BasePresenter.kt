/*
 * Shared presenter for self-care subscription screens. On start it loads the signed-in account's
 * subscription periods and passes them to the view, latest end first. Subclasses choose the
 * subscription types and may narrow period types and statuses or override showItems. Subscriptions
 * are kept in a CompositeDisposable exposed as dialogs.
 */
package subscriptions.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import subscription.periods.SubscriptionPeriodsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BasePresenter(open val view: SelfCareView,
                             open val useCases: SelfCareUseCases,
                             protected val schedulers: SchedulerProvider,
                             protected val accountManager: SessionView) : SelfCarePresenterContract {

    /**
     * Passed to the load as noStatus. It stays null unless a subclass overrides it.
     */
    protected open val statuses: List<SubscriptionStatus.Status>? = null
    protected open val periodTypes: List<SubscriptionPeriod.Type> = emptyList()

    protected abstract val subscriptionTypes: List<Subscription.Type>

    private val disposables = CompositeDisposable()

    override val dialogs get() = disposables

    override fun onStart() {
        val sessionId = accountManager.sessionId

        // Without a session nothing is loaded, and the view only receives an Unauthenticated
        // error.
        if (sessionId == null) {
            view.showError(AccountsException.Unauthenticated())
        } else {
            val input = SubscriptionPeriodsUseCase.SubscriptionsInput(
                    accountId = sessionId,
                    periods = periodTypes,
                    types = subscriptionTypes,
                    noStatus = statuses
            )

            // Loading runs on the io scheduler and results come back on the main one. The loading
            // indicator shows on subscribe, and doFinally hides it after success, error or
            // disposal. Items ending later come first: validityEnd values 300 and 100 give 300,
            // then 100.
            useCases.loadSubscriptions
                .execute(input)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .doOnSubscribe { view.showLoading() }
                .doFinally(view::hideLoading)
                .subscribe(
                    { items -> showItems(items.sortedByDescending { it.origin.validityEnd }) },
                    view::showError
                )
                .addTo(dialogs)
        }
    }

    open fun showItems(periodItems: List<PeriodItem>) {
        view.showSubscriptions(periodItems)
    }
}
