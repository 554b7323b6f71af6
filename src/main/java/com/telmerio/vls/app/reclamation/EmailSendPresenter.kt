/*
 * Shows one kind of mail data and sends a message about it for the signed-in account. On each
 * ON_START the view is filled from the SendMailData variant and the account is loaded. sendEmail
 * builds a MailInput from the session UUID, that data and the typed body. Both requests share one
 * CompositeDisposable, which is also exposed as dialogs, and each shows its own progress indicator
 * while it runs.
 */
package com.telmerio.vls.app.reclamation

import app.account.AccountQuery
import app.account.MailSender
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import app.reclamation.EmailSendActions
import app.reclamation.EmailSendUseCases
import app.reclamation.EmailSendView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.mail.MailBody as MailBody2
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import java.util.UUID
import javax.inject.Inject

class EmailSendPresenter
@Inject
constructor(val view: EmailSendView,
            private val mailData: SendMailData,
            private val accountManager: SessionView,
            val useCases: EmailSendUseCases,
            private val schedulers: SchedulerProvider
) : EmailSendActions, LifecycleEventObserver {

    // Holds every running subscription of this presenter, so disposing it cancels both the account
    // load and a pending send.
    private val disposables = CompositeDisposable()

    override val dialogs: CompositeDisposable
        get() = disposables

    // Only start and stop are handled and other lifecycle events are ignored, so the account is
    // reloaded each time the screen returns to the foreground.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    // The view is filled from mailData before the network load begins, so that part still shows if
    // loading the account fails.
    override fun onStart() {
        when(mailData) {
            is SendMailData.Subscription -> view.showSubscription(mailData)
            is SendMailData.Trip -> view.showTrip(mailData)
            is SendMailData.Transaction -> view.showTransaction(mailData)
            is SendMailData.Park -> view.showPark(mailData)
        }
        loadData()
    }

    // doFinally hides the indicator after success, after an error, and also when the subscription
    // is disposed early.
    override fun sendEmail(mailBody: MailBody2) {
        disposables.add(
                useCases.sendEmail.execute(MailSender.MailInput(getAccountUuid(), mailData, mailBody))
                        .observeOn(schedulers.ioScheduler)
                        .doOnSubscribe { showSendingIndicator(it) }
                        .doFinally { view.hideLoading() }
                        .subscribe({ view.showEmailSent() }, { error -> view.showErrorDialog(error) })
        )
    }

    private fun loadData() {
        disposables.add(
                useCases.loadData.execute(AccountQuery.AccountInput(getAccountUuid()))
                        .observeOn(schedulers.ioScheduler)
                        .doOnSubscribe { showLoadingIndicator(it) }
                        .doFinally { view.hideLoading() }
                        .subscribe({ account -> view.showAccount(account) }, { error -> view.showLoadDataError(error) })
        )
    }

    // The cast throws when no session id is set, so both requests need a signed-in session before
    // their input can be built.
    private fun getAccountUuid(): UUID {
        return accountManager.sessionId as UUID
    }

    private fun showLoadingIndicator(disposable: Disposable) {
        view.showLoading()
    }

    private fun showSendingIndicator(disposable: Disposable) {
        view.showSendingProgress()
    }
}
