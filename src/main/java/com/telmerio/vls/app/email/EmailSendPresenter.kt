/*
 * Sends a support email for one of four kinds of mail data and shows the sender's account while
 * the screen is started. The injected MailData decides which view method renders it on start and
 * which EmailRepository send method sendMail calls. Each start also reloads the account through
 * AccountsRepository. Both requests read the account id from AccountManager at call time, report
 * their outcome back to the view through loading, success and error callbacks, and are added to
 * the shared disposables that the contract's unsubscribe handles on stop.
 */
package com.telmerio.vls.app.email

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telmerio.cyclocity.vls.core.domain.AccountManager
import com.telmerio.cyclocity.vls.core.domain.Schedulers
import com.telmerio.cyclocity.vls.core.domain.repository.AccountsRepository
import com.telmerio.cyclocity.vls.data.model.mail.MailBody
import com.telmerio.cyclocity.vls.data.model.mail.MailData
import com.telmerio.cyclocity.vls.data.repository.EmailRepository
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.extensions.addTo
import j.a.d0.c.a
import javax.inject.Inject

class EmailSendPresenter @Inject constructor(
    val view: EmailSendView,
    private val mailData: MailData,
    private val accountManager: AccountManager,
    private val permissionChecker: PermissionChecker,
    private val accountsRepository: AccountsRepository,
    private val emailRepository: EmailRepository,
    private val schedulers: Schedulers
) : EmailSendContract, LifecycleObserver {

    override val disposables: a = a()

    /**
     * The id is read afresh on every access, and the cast throws if the manager returns null or a
     * non-String, so both requests need an account id to be present.
     */
    private val accountId: String
        get() = accountManager.getAccountId() as String

    override fun sendMail(mailBody: MailBody) {
        // This when is used as an expression, so it must cover every MailData subtype; each branch
        // passes the same id and body along with the smart-cast data.
        val sendMail = when (mailData) {
            is MailData.Rental -> emailRepository.sendRentalMail(
                accountId,
                mailData,
                mailBody
            )
            is MailData.Station -> emailRepository.sendStationMail(
                accountId,
                mailData,
                mailBody
            )
            is MailData.Bike -> emailRepository.sendBikeMail(
                accountId,
                mailData,
                mailBody
            )
            is MailData.General -> emailRepository.sendGeneralMail(
                accountId,
                mailData,
                mailBody
            )
        }
        // The last call takes a success handler and an error handler, so a failed send shows an
        // error dialog instead of the success message.
        sendMail.r(schedulers.mainThread())
            .p { view.showSendLoading() }
            .k { view.hideLoading() }
            .t({ view.showSendEmailSuccess() }, { view.showErrorDialog(it) })
            .addTo(disposables)
    }

    fun loadAccount() {
        accountsRepository.get(accountId, false)
            .g0(schedulers.mainThread())
            .F { view.showLoading() }
            .x { view.hideLoading() }
            .v0({ view.showAccount( it ) }, { view.showLoadDataError(it)} )
            .addTo(disposables)
    }

    /**
     * Runs on every ON_START, so coming back to the screen re-renders the mail data and requests
     * the account again.
     */
    @OnLifecycleEvent( Lifecycle.Event.ON_START )
    override fun subscribe() {
        when (mailData) {
            is MailData.Rental -> view.showRentalMail(mailData)
            is MailData.Station -> view.showStationMail(mailData)
            is MailData.Bike -> view.showBikeMail(mailData)
            is MailData.General -> view.showGeneralMail(mailData)
        }

        loadAccount()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun unsubscribe() {
        super.unsubscribe()
    }

    override fun checkPermissions() {
        view.requestPermissions(permissionChecker)
    }
}
