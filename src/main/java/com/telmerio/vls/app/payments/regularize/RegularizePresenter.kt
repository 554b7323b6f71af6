/*
 * Drives the regularize screen. On start it loads the session's account and offers the regularize
 * action only for a completed account. regularizeTransaction sends the transaction to the payment
 * use case, then optionally files a self-care case recording whether payment failed. Each chain
 * observes on schedulers.ioScheduler and is kept in dialogs, and an observed ON_STOP calls onStop.
 */
package com.telmerio.vls.app.payments.regularize

import app.accounts.GetAccount
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseRegularizePayment
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import payment.PaymentUseCase
import domain.selfcare.SelfCareCaseUseCase
import java.util.UUID
import javax.inject.Inject

class RegularizePresenter @Inject constructor(
    val view: RegularizeView,
    val useCases: RegularizeUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : RegularizeMvpPresenter, LifecycleEventObserver {

    /**
     * Overrides the ScreenPresenter property; all three request chains add their subscriptions
     * here.
     */
    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun onStart() {
        loadAccount()
    }

    private fun loadAccount() {
        // Needs an active session: sessionId must be a UUID, or the cast throws before any request
        // starts.
        val input = GetAccount.Input(accountManager.sessionId as UUID)
        useCases
            .accountUseCase
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe {
                view.showAccountLoading()
            }
            .subscribe({ account ->
                view.showAccount(account)

                if (account.isCompleted) {
                    view.showRegularizeAction()
                } else {
                    view.showAccountNotEligible()
                }
            }, { throwable ->
                view.showErrorAndStay(throwable)
            })
            .addTo(dialogs)
    }

    /**
     * Files a self-care case for the current session. Only failures reach the view; a successful
     * completion shows nothing.
     */
    fun sendSelfCareCase(inError: Boolean) {

        // Any failed payment, whether an error completion or a thrown error, files
        // SETTLE_PAYMENT_KO; a success files SETTLE_PAYMENT.
        val resolution = if (inError) {
            SelfCareCreateCase.Resolution.SETTLE_PAYMENT_KO
        } else {
            SelfCareCreateCase.Resolution.SETTLE_PAYMENT
        }

        val subscriptionId = accountManager.sessionId as UUID

        val evaluation = SelfCareCreateCaseRegularizePayment(resolution = resolution)

        val input = SelfCareCaseUseCase.Input(subscriptionId, evaluation)

        useCases.sendSelfCareUseCase
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideLoading() }
            .subscribe({ completion ->
                if (completion.inError) {
                    val error = Error(completion.errorCode)
                    view.showErrorAndStay(error)
                }
            }, { throwable ->
                view.showErrorAndStay(throwable)
            })
            .addTo(dialogs)
    }

    override fun regularizeTransaction(transaction: Transaction, sendSelfCare: Boolean) {
        // Same session precondition as loadAccount; the motif is a fixed string sent with every
        // regularization.
        val input = PaymentUseCase.Input(accountManager.sessionId as UUID, "CREDIT_REGULARIZATION_MOTIF", transaction)
        useCases
            .regularizeTransactionUseCase
            .execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({ completion ->
                val inError = completion.inError
                // An error completion gets a dialog, while a thrown failure below goes through
                // showErrorAndStay.
                if (inError) {
                    val error = Error(completion.errorCode)
                    view.showErrorDialog(error)
                } else {
                    view.showRegularizeSuccess()
                }

                // The case is filed only after the payment result is known; with sendSelfCare
                // false nothing more is sent.
                if (sendSelfCare) {
                    sendSelfCareCase(inError)
                }
            }, { throwable ->
                view.showErrorAndStay(throwable)

                // A thrown failure counts as an error, so the case gets SETTLE_PAYMENT_KO.
                if (sendSelfCare) {
                    sendSelfCareCase(true)
                }
            })
            .addTo(dialogs)
    }
}
