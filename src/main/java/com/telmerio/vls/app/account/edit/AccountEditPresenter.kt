/*
 * Loads the session's account and submits phone and address patches, reporting progress and
 * results to AccountEditView. loadAccount and patchAccount each subscribe to a use case, keep the
 * last account received, and add the subscription to the CompositeDisposable exposed as dialogs.
 * revertChanges and patchAccount do nothing until an account has been loaded.
 */
package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import app.accounts.PatchAccountUseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.PhoneCode
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import domain.account.PatchAccount
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SessionView as AccountManager
import app.mvp.SchedulerProvider
import app.utils.Formatters.DateFormatters as Formatters
import app.util.InputValidator
import java.util.UUID
import javax.inject.Inject

class AccountEditPresenter @Inject constructor(val view: AccountEditView,
                                               val useCases: AccountEditUseCases,
                                               private val accountManager: AccountManager,
                                               private val schedulers: SchedulerProvider)
    : AccountEditPresenterContract, LifecycleEventObserver {

    private val disposables = CompositeDisposable()
    /**
     * Last account from a load or a patch; null until the first load succeeds.
     */
    private var account: Account? = null

    override val dialogs: CompositeDisposable get() {
        return disposables
    }

    override fun onStart() {
        loadAccount()
    }

    fun loadAccount() {
        // sessionId is cast to UUID, so a session id of any other type throws here.
        val input = GetAccount.Input(
                accountId = accountManager.sessionId as UUID
        )

        // The loading bar is shown on subscribe, and load errors go to the loading bar instead of
        // a popup.
        val request = useCases.getAccount.execute(input)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { v -> onAccountRequestStarted() }
                .subscribe(::loadAccountResult, view::showLoadingBarError)

        request.addTo(dialogs)
    }

    override fun revertChanges() {
        account?.let { acc ->
            view.refreshAccount(acc)
        }
    }

    override fun patchAccount(phone: String, phoneCode: PhoneCode, address: Address) {
        // Without a loaded account the call returns silently and sends nothing.
        val account = this.account ?: return
        // An invalid phone shows the validation dialog and no request is made.
        if (!InputValidator.isValidPhone(phone, phoneCode)) {
            view.showValidationError()
            return
        }

        // normalize phone input
        val formatted = Formatters.formatPhoneNumber(phone, phoneCode.country)

        val input = PatchAccount(
                phoneNumber = formatted,
                address = address
        )

        val patchRequest = PatchAccountUseCase.Input(
                accountId = account.id,
                patchAccount = input
        )

        // doOnTerminate runs on success and on error before the downstream callback, so loading is
        // dismissed before onAccountPatched or showErrorPopup runs.
        val request = useCases.patchAccount.execute(patchRequest)
                .observeOn(schedulers.ioScheduler)
                .doOnSubscribe { onPatchStarted() }
                .doOnTerminate { onPatchFinished() }
                .subscribe(::onAccountPatched, view::showErrorPopup)

        request.addTo(dialogs)
    }

    /**
     * The result is stored even when incomplete, so revertChanges and patchAccount still work, but
     * only completed accounts are displayed.
     */
    private fun loadAccountResult(result: Account) {
        account = result
        if (result.isCompleted) {
            view.displayAccount(result)
        } else {
            view.hideLoading()
        }
    }

    private fun onAccountPatched(result: Account) {
        account = result
        view.onAccountUpdated(result)
    }

    private fun onAccountRequestStarted() {
        view.showLoadingBar()
    }

    private fun onPatchStarted() {
        view.showLoading()
    }

    private fun onPatchFinished() {
        view.dismissLoading()
    }

    /**
     * Only ON_STOP is forwarded, to onStop; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }
}
