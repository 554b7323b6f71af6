package subscription.detail

import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscriptions2.PeriodStatusQuery
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException

open class SubscriptionDetailPresenterImpl(
    private val view: SubscriptionDetailView,
    private val useCases: SubscriptionUseCases,
    private val schedulers: SchedulerProvider,
    private val accountManager: SessionView
) : SubscriptionDetailPresenter {

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Throws unless overridden; loadSubscription goes through this getter, so a subclass must
     * supply the view.
     */
    open fun getView(): SubscriptionDetailView {
        throw NullPointerException()
    }

    /**
     * Throws unless overridden, like getView; loadSubscription cannot run without a subclass
     * supplying it.
     */
    open fun getUseCases(): SubscriptionUseCases {
        throw NullPointerException()
    }

    protected fun getSchedulers(): SchedulerProvider {
        return schedulers
    }

    protected fun getAccountManager(): SessionView {
        return accountManager
    }

    override fun getDialogs(): io.reactivex.rxjava3.disposables.CompositeDisposable {
        return disposables
    }

    /**
     * Without a session id no query is made and the view gets an Unauthenticated error instead.
     */
    override fun loadSubscription(periodItem: PeriodItem) {
        val customerId = getAccountManager().getSessionId()
        if (customerId == null) {
            getView().showError(AccountsException.Unauthenticated())
            return
        }
        val input =
            PeriodStatusQuery.PeriodStatusInput(
                applicationCustomerId = customerId,
                periodItem = periodItem,
                refresh = false
            )
        // Loading is shown on subscribe and hidden when the stream ends; the subscription is kept
        // in the disposables so onStop can release it.
        getUseCases().getSubscriptionUseCase()
            .execute(input)
            .d0(schedulers.getIoScheduler())
            .E { getView().showLoading() }
            .w(getView()::hideLoading)
            .u0(
                {
                    getView().showSubscription(
                        subscriptionStatus = it.statuses,
                        period = it.periodItem
                    )
                },
                getView()::showError
            ).addTo(getDialogs())
    }

}
