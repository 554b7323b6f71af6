/*
 * Drives the subscribe screen. On start it shows the chosen offer and period, applies the badge to
 * the user's choices and loads data through the subscribe use case in an RxJava chain kept in
 * dialogs. A successful load reapplies the badge from the loaded offer and pushes the priced
 * package and the data to the view. Failures are sorted into account-not-completed, not-eligible
 * or a general error.
 */
package com.telmerio.vls.app.subscribe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.offers.OffersException
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.subscribe.tracking.SubscribeUseCase.SubscribeInput
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import alvelio.AlveLio
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject

class SubscribePresenter @Inject constructor(
    val view: SubscribeView,
    override val useCases: SubscribeUseCases,
    val userChoices: AlveLio,
    override val offer: Offer,
    val periodItem: PeriodItem?,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider,
    private val action: SubscribeAction
) : SubscribeContract, LifecycleEventObserver {

    /**
     * Collects every subscription that loadData creates.
     */
    override val dialogs: CompositeDisposable = CompositeDisposable()

    /**
     * Only ON_STOP is acted on, by forwarding it to onStop; every other lifecycle event is
     * ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }

    /**
     * For example, a BATTERY offer makes offerPayment false, so this returns true. A non-battery
     * offer whose choices are not enabled and have no unfilled supplement returns false.
     */
    override fun needsPayment(): Boolean {
        val offerPayment = useCases.loadData.subscriptionState.offer.type != Offer.Type.BATTERY
                && !userChoices.enabled
        return userChoices.hasUnfilledSupplement() || !offerPayment
    }

    override fun onStart() {
        view.showSubscription(offer, periodItem)
        // A badge failure is shown to the user but does not stop the loadData call below.
        try {
            userChoices.applyBadge(offer, periodItem)
        } catch (e: RuntimeException) {
            view.showError(e)
        }
        loadData()
    }

    override fun loadData() {
        // Because the input is built inside fromCallable, a failure while building it, such as a
        // sessionId that is not a UUID, reaches onLoadError instead of being thrown from loadData.
        Observable.fromCallable(::buildLoadRequest)
            .flatMap(::executeLoad)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { showLoading() }
            .subscribe(::onLoadSuccess, ::onLoadError)
            .addTo(dialogs)
    }

    fun buildLoadRequest(): SubscribeInput =
        SubscribeInput(
            accountId = accountManager.sessionId as UUID,
            offer = offer,
            periodItem = periodItem,
            action = action,
            userChoices = userChoices
        )

    private fun executeLoad(input: SubscribeInput) = useCases.loadData.execute(input)

    private fun showLoading() {
        view.showLoading()
    }

    private fun onLoadSuccess(it: SubscribeOutput) {
        // The badge is applied again using the offer returned by the load, which can differ from
        // the injected one.
        userChoices.applyBadge(it.offer, periodItem)
        view.showPackage(useCases.loadPackage.result)
        view.showLoadedData(it)
    }

    private fun onLoadError(it: Throwable) {
        when (it) {
            is AccountsException.NotCompleted -> view.showAccountNotCompleted()
            is OffersException.NotEligible -> view.showNotEligible()
            else -> view.showError(it)
        }
    }

    /**
     * This reads the use case's current state without starting a new load.
     */
    override fun refreshAccountInfo() {
        view.showAccountInfo(useCases.loadData.subscriptionState)
    }

}
