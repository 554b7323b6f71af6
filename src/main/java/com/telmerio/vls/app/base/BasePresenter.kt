package com.telmerio.vls.app.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.extensions.addTo
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.VLSApplication
import app.mvp.SchedulerProvider
import com.novoda.merlin.Merlin
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import account4.AccountForm

class BasePresenter constructor(
    val view: PresenterView,
    val state: StateHolder,
    val useCases: UseCases,
    val context: Context,
    private val accountManager: AccountManager,
    private val schedulers: SchedulerProvider
) : AuthPresenter, LifecycleEventObserver {

    // Becomes true after the first connectivity callback, so only later changes reach the view.
    private var connected = false
    private var connection: Merlin? = null

    override val dialogs = CompositeDisposable()

    /**
     * Clears the flag so the first callback after the next resume is not reported as a change.
     */
    private fun stopConnectionMonitor(monitor: Merlin) {
        monitor.unbind()
        connected = false
    }

    private fun startConnectionMonitor(monitor: Merlin) {
        monitor.bind()
        monitor.registerConnectable { handleConnected(this) }
        monitor.registerDisconnectable { handleDisconnected(this) }
    }

    /**
     * The first callback only records that monitoring started; later connects report a
     * reconnection on the UI thread.
     */
    private fun handleConnected(presenter: BasePresenter) {
        if (presenter.connected) {
            presenter.view.let { it.runOnUiThread { it.onReconnected() } }
        }
        presenter.connected = true
    }

    /**
     * A drop is reported only after the first callback has arrived, and always on the UI thread.
     */
    private fun handleDisconnected(presenter: BasePresenter) {
        if (presenter.connected) {
            presenter.view.runOnUiThread { presenter.view.onDisconnect() }
        }
        // Also sets the flag after a drop, so once the first callback has arrived every later
        // change reaches the view.
        presenter.connected = true
    }

    /**
     * The account is refreshed whether the lookup succeeds or fails; the error is shown only after
     * the refresh.
     */
    private fun fetchAccountId() {
        useCases.getAccountId.execute()
            .observeOn(schedulers.mainScheduler)
            .subscribe({ refreshAccount() }) {
                refreshAccount()
                view.showError(it)
            }
            .addTo(dialogs)
    }

    /**
     * Loading shows on subscribe and hides on both success and error.
     */
    fun runInitBehavior() {
        useCases.initBehavior.execute()
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { onInitSubscribed(this, it) }
            .doFinally { view.hideLoading() }
            .subscribe({ view.prepare() }) { view.showError(it) }
            .addTo(dialogs)
    }

    /**
     * Only create, start, resume, pause and stop are handled; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_CREATE -> onCreated()
        Lifecycle.Event.ON_START -> onStart()
        Lifecycle.Event.ON_RESUME -> onResumed()
        Lifecycle.Event.ON_PAUSE -> onPaused()
        Lifecycle.Event.ON_STOP -> onStop()
        else -> Unit
    }

    /**
     * The monitor starts on each resume and stops on each pause, so callbacks arrive only while
     * the screen is in front.
     */
    fun onResumed() {
        VLSApplication.app.data = view
        connection?.let { startConnectionMonitor(it) }
    }

    override fun onStart() {
        (view as? Activity)?.let { accountManager.setActivity(it) }
        fetchAccountId()
    }

    /**
     * An unauthenticated result leaves the screen only when the view requires login.
     */
    override fun handleNavigation(authenticated: Boolean) {
        if (authenticated) {
            onStart()
        } else if (view.requiresLogin()) {
            view.onBackPressed()
        }
    }

    override fun showLogin() {
        when (val view = view) {
            is Activity -> accountManager.showSignInUI(view)
            is Fragment -> accountManager.showSignInUIForFragment(view)
            else -> Unit
        }
    }

    /**
     * Loading is hidden on stop, and the pending account lookup and init are disposed so that none
     * reaches a view that is gone (onStart runs them again).
     */
    override fun onStop() {
        super.onStop()
        (view as? Activity)?.let { accountManager.clearActivity(it) }
        view.hideLoading()
    }

    /**
     * Login is offered only when the view requires it, the state is invalid and the network is up.
     * Otherwise the view is prepared at once if it forces no contract reload and init has run, and
     * init runs in all other cases.
     */
    fun refreshAccount() {
        val input = AccountForm.Input(state.state)
        if (useCases.authenticate.execute(input)) {
            view.setPrepared(false)
        }
        // The stored state is replaced after every evaluation, valid or not.
        state.state = useCases.authenticate.state

        if (view.requiresLogin() && !useCases.authenticate.state.valid && isNetworkAvailable()) {
            showLogin()
        } else if (!view.forcesContractReload() && useCases.initBehavior.isInitialized()) {
            view.prepare()
        } else {
            runInitBehavior()
        }
    }

    /**
     * No monitor is built for a view that does not monitor the network, so resume and pause then
     * skip monitoring.
     */
    fun onCreated() {
        if (view.monitorsNetwork()) {
            connection = Merlin.Builder()
                .withAllCallbacks()
                .withLogging(false)
                .build(context)
        }
    }

    private fun onInitSubscribed(presenter: BasePresenter, disposable: Disposable) {
        presenter.view.showLoading()
    }

    fun isNetworkAvailable(): Boolean {
        return AndroidUtils.isNetworkAvailable(context.applicationContext)
    }

    fun onPaused() {
        connection?.let { stopConnectionMonitor(it) }
    }
}
