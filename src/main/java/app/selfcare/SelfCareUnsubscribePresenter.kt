/*
 * Closes the signed-in account on request, and the session id decides the path. Without a session
 * id, the view gets an unauthenticated error and no use case runs. With one, the close use case is
 * subscribed, loading is shown while it runs, and the view then gets either success or the error.
 */
package app.selfcare

import app.accounts.CloseAccount
import app.extensions.addDisposable
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import java.util.UUID
import javax.inject.Inject

class SelfCareUnsubscribePresenter @Inject constructor(view: SelfCareUnsubscribeView, useCases: UnsubscribeUseCases, accountManager: SessionView, schedulers: SchedulerProvider) : SelfCareUnsubscribeActions {
    val view: SelfCareUnsubscribeView
    val useCases: UnsubscribeUseCases
    private val accountManager: SessionView
    /**
     * Holds the close subscription so it can be disposed through this composite.
     */
    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val schedulers: SchedulerProvider
    override fun unsubscribe() {
        val accountId: UUID? = accountManager.sessionId
        if (accountId == null) {
            view.showUnsubscribeError(AccountsException.Unauthenticated())
        } else {
            val input: CloseAccount.Input = CloseAccount.Input(accountId, true)
            // doOnSubscribe runs on the subscribing thread when the subscribe below attaches, so
            // loading shows before the close request starts.
            val close: io.reactivex.rxjava3.core.Completable = useCases.unsubscribeAccount.execute(input)
                    .observeOn(schedulers.ioScheduler)
                    .doOnSubscribe { view.showLoading() }
            // doFinally hides loading after success, error or disposal, so loading never stays on
            // screen.
            addDisposable(close
                    .doFinally { view.hideLoading() }
                    .subscribe({ view.showUnsubscribed() }, { throwable -> view.showUnsubscribeError(throwable) }), dialogs)
        }
    }

    init {
        this.view = view
        this.useCases = useCases
        this.accountManager = accountManager
        this.schedulers = schedulers
    }
}
