/*
 * Provides a base fragment that wires each screen to a BasePresenter and a shared progress dialog.
 * onAttach creates the presenter from the injected state, use cases, account manager and
 * schedulers, binds it with this fragment as the extra, builds the progress dialog and only then
 * calls initPresenter. Presenter callbacks for loading, errors and navigation results are turned
 * into progress, error-dialog and back-navigation calls on the host activity. Subclasses track
 * pause and content visibility through protected flags, and the analytics tracker comes from the
 * host application.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.mvp.ScreenPresenter
import org.matomo.sdk.extra.MatomoApplication

abstract class BaseFragment : BaseHiltFragment(), PresenterView {

    @Inject
    lateinit var state: StateHolder

    @Inject
    lateinit var useCases: UseCases

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Assigned in onAttach; it stays uninitialized before attach.
     */
    open lateinit var basePresenter: AuthPresenter

    private var prepared = false
    private var loginRequired = false
    private var contractReloadForced = false
    private var networkMonitored = false
    /**
     * These two flags change only through the protected setters at the end of the class; this
     * class itself never sets them.
     */
    private var paused = false
    private var contentShown = false

    private lateinit var progressDialog: ProgressDialog

    override fun initPresenter() {
        super.initPresenter()
    }

    protected fun requireBaseActivity() =
        requireActivity() as? AppCompatActivity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    /**
     * @return tracker of the host application, or null when the fragment has no activity
     */
    open val matomoTracker: org.matomo.sdk.Tracker?
        get() {
            // The host application must be a MatomoApplication, otherwise the cast throws
            // ClassCastException instead of returning null.
            return if (activity != null) ((activity?.application) as MatomoApplication).tracker else null
        }

    protected val isPaused: Boolean get() = paused
    protected val isContentShown: Boolean get() = contentShown

    open fun finish() {
        // Used as the callback passed to the error dialog in showError.
        requireBaseActivity().onBackPressed()
    }

    open fun showLoadError(error: Throwable) {
        AndroidUtils.displayException(requireBaseActivity(), error)
    }

    /**
     * Depends on the progress dialog created in onAttach; calling it before attach throws.
     */
    open fun showProgress(message: CharSequence) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun runOnUiThread(action: Runnable) = requireBaseActivity().runOnUiThread(action)

    override fun onBackPressed() {
        requireBaseActivity().onNavigateUp()
    }

    override fun onDisconnect() {
    }

    override fun onReconnected() {
    }

    @CallSuper
    override fun onInitialize() {
        super.onInitialize()
    }

    override fun showLoading() = showProgress(getString(R.string.loading))

    /**
     * These getters return the private flags unchanged; only prepared is ever written, through
     * setPrepared.
     */
    override fun isPrepared() = prepared

    override fun requiresLogin() = loginRequired

    override fun monitorsNetwork() = networkMonitored

    override fun setPrepared(prepared: Boolean) {
        this.prepared = prepared
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun forcesContractReload() = contractReloadForced

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error, ::finish)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 5000 reaches the presenter, with true only when the result is
            // RESULT_OK.
            5000 -> basePresenter.handleNavigation(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The injected fields must already be set here, since each one is read to build the
        // presenter.
        basePresenter = BasePresenter(
            view = this,
            state = state,
            useCases = useCases,
            context = context,
            accountManager = accountManager,
            schedulers = schedulers
        )

        bindPresenter(basePresenter, this)

        progressDialog = AndroidUtils.createProgressDialogFromId(context, R.string.loading)
        // Called last, so an initPresenter override finds basePresenter bound and the progress
        // dialog built.
        initPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The prepared flag is cleared when the view goes away so a recreated view does not start
        // out marked as prepared.
        setPrepared(false)
    }

    override fun bindPresenter(presenter: ScreenPresenter, extra: Any?) =
        super.bindPresenter(presenter, extra)

    protected fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    protected fun setContentShown(shown: Boolean) {
        this.contentShown = shown
    }
}
