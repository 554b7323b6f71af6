/*
 * Files a self-care case asking to terminate a subscription and reports the outcome to
 * TerminateCommentView. sendSelfCareCase first checks for a session, then runs the send use case
 * on the I/O scheduler and handles its result on the main one. A BATTERY_SUBSCRIPTION answer
 * chains a second request for the CRC shop before the view is told. Both subscriptions go into one
 * CompositeDisposable exposed as dialogs. Lifecycle events arrive through onStateChanged, where
 * only ON_STOP is acted on.
 */
package com.telmerio.vls.app.selfcare.subscription.terminate.comment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.behavior.AppBehavior
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.process.result.ProcessResult
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import app.selfcare.terminate2.TerminateCommentPresenter
import app.selfcare.terminate2.TerminateCommentUseCases
import app.selfcare.terminate2.TerminateCommentView
import domain.selfcare.SelfCareCaseUseCase
import javax.inject.Inject

class SelfCareSubscriptionTerminateCommentPresenter @Inject constructor(
    val view: TerminateCommentView,
    val useCases: TerminateCommentUseCases,
    private val behavior: AppBehavior,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : TerminateCommentPresenter, LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun sendSelfCareCase(periodItem: PeriodItem, comment: String) {
        val sessionId = accountManager.sessionId
        // Without a session id nothing is sent and no progress is shown; the view gets an
        // Unauthenticated error instead.
        if (sessionId == null) {
            view.showError(AccountsException.Unauthenticated())
            return
        }

        val input =
            SelfCareCaseUseCase.Input(
                sessionId,
                SelfCareCreateCaseSubscriptionTerminate(
                    subscriptionId = periodItem.subscription.id,
                    selfCareMessage = comment
                )
            )
        // doOnSubscribe fires on subscription, so the view moves to its progress screen before the
        // request runs. The result and error callbacks run on the main scheduler, so they can
        // touch the view.
        useCases.sendSelfCareUseCase.execute(input)
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe(::onSendStarted)
            .subscribe(::handleSendResponse, ::onSendError)
            .addTo(dialogs)
    }

    override val dialogs: CompositeDisposable get() = disposables

    private fun onSendStarted(disposable: Disposable) {
        view.showProgress()
    }

    private fun handleSendResponse(result: ProcessResult) {
        // A result flagged inError goes to the error screen without its results map being read.
        if (result.inError) {
            view.showSelfCareError()
        } else {
            if (result.results.containsKey("subscription_condition_status")) {
                // valueOf needs the exact constant name and throws IllegalArgumentException
                // otherwise. The map value must be a String, or the cast fails.
                val incidentType = SubscriptionConditionType.valueOf(
                    result.results.getValue("subscription_condition_status") as String
                )
                when (incidentType) {
                    // Only the battery type waits for the CRC shop; every other type, VLD
                    // included, is shown at once without a shop.
                    SubscriptionConditionType.BATTERY_SUBSCRIPTION -> loadCrcShop(incidentType)
                    else -> view.showSelfCareResult(behavior.contract, incidentType)
                }
            } else {
                // With no condition type, the send succeeded all the same.
                view.showSuccess()
            }
        }
    }

    private fun onSendError(throwable: Throwable) {
        view.showSelfCareError()
    }

    /**
     * The shop loads after the case has already been filed, so a failure here still ends on the
     * error screen although the send succeeded.
     */
    fun loadCrcShop(incidentType: SubscriptionConditionType) {
        useCases.loadCrcShopUseCase.execute()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(
                { shop -> onCrcShopLoaded(incidentType, shop) },
                ::onCrcShopError
            )
            .addTo(dialogs)
    }

    /**
     * The shop may be null; the fragment then shows an empty address.
     */
    private fun onCrcShopLoaded(incidentType: SubscriptionConditionType, shop: Shop?) {
        view.showSelfCareResult(behavior.contract, incidentType, shop)
    }

    private fun onCrcShopError(ignored: Throwable) {
        view.showSelfCareError()
    }

    override fun onStop() {
        super.onStop()
    }
}
