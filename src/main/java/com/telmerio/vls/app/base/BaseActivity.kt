/*
 * Base activity that, on creation, builds and binds a BasePresenter from the injected state, use
 * cases, account manager and schedulers, clears every fragment the fragment manager already holds,
 * creates the loading dialog and then calls initialize. It also offers shared behaviour: toolbar
 * setup, a reusable progress dialog, error dialogs, hiding the keyboard on every touch, and
 * passing the result of request code 5000 to the presenter. New intents are handed again to the
 * activity and its PresenterView fragments, but only once setPrepared(true) has been called. The
 * step order in onCreate matters, because later steps use what earlier ones set up.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import app.mvp.SchedulerProvider
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.MatomoApplication

abstract class BaseActivity : BaseHiltActivity(), PresenterView {

    /**
     * These flags back the PresenterView queries at the end of the class. Only prepared has a
     * setter here.
     */
    private var contractReloadForced = false
    private var loginRequired = false
    private var networkMonitored = false
    private var prepared = false

    @Inject
    lateinit var appState: StateHolder
    @Inject
    lateinit var useCases: UseCases
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Assigned in onCreate. onActivityResult uses it, so a result that arrived before onCreate
     * would throw.
     */
    open lateinit var basePresenter: AuthPresenter

    override fun onDisconnect() {}

    override fun onReconnected() {}

    @Suppress("DEPRECATION")
    private fun removeAllFragments() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Any fragment the manager already holds at this point is removed, so the activity starts
        // with none.
        for (fragment in supportFragmentManager.fragments) {
            fragmentTransaction.remove(fragment)
        }

        // Runs the removal at once and does not throw when the state has already been saved.
        fragmentTransaction.commitNowAllowingStateLoss()

    }

    open fun getMatomoTracker(): Tracker? {
        // Throws ClassCastException unless the application object is a MatomoApplication.
        return (application as MatomoApplication).tracker
    }

    fun setupToolbar(binding: ViewBinding, showHomeUp: Boolean) {
        // The given binding's root must contain the views that ActionBarLayoutBinding expects, or
        // binding fails.
        val toolbarBinding = ActionBarLayoutBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbar)
        val backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(backgroundDrawable)

        supportActionBar?.setDisplayHomeAsUpEnabled(showHomeUp)
    }

    // ------------------------------------------------------------------------------------
    // Loading
    // ------------------------------------------------------------------------------------

    private lateinit var progressDialog: ProgressDialog

    /**
     * Uses the single dialog created in onCreate. Calling this or hideLoading before onCreate
     * throws, because progressDialog is still uninitialized.
     */
    override fun showLoading() {
        showProgressDialog(this.getString(R.string.loading))
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    /**
     * The same dialog instance is reused: its message is replaced before each show.
     */
    open fun showProgressDialog(msg: CharSequence) {
        progressDialog.setMessage(msg)
        progressDialog.show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On every touch, any focused view loses the soft keyboard. The event is then dispatched
        // as usual, so it is never consumed here.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 5000 is handled. RESULT_OK maps to true, and every other result code,
        // including cancel, maps to false.
        if (requestCode == 5000) {
            basePresenter.handleNavigation(resultCode == Activity.RESULT_OK)
        }
    }

    override fun showError(error: Throwable) {
        // Unlike showErrorMessage, this hands finish to the dialog helper along with the error.
        AndroidUtils.showErrorDialog(this, error, ::finish)
    }

    // ------------------------------------------------------------------------------------
    // Error handling
    // ------------------------------------------------------------------------------------

    open fun showErrorMessage(throwable: Throwable) {
        AndroidUtils.displayException(this, throwable)
    }

    // ------------------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here rather than injected, from the injected fields, so it needs them to be
        // populated first.
        basePresenter = BasePresenter(
            this,
            appState,
            useCases,
            this,
            accountManager,
            schedulers
        )

        bindPresenter(basePresenter, this)

        // This runs before initialize, so subclasses set up their fragments on an empty manager.
        removeAllFragments()

        // The dialog is created before initialize, so initialize may already call showLoading.
        progressDialog = AndroidUtils.createProgressDialogFromId(this, R.string.loading)
        initialize()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return the new intent rather than the one that started the
        // activity.
        setIntent(intent)

        // Extras are pushed to the activity and to every fragment that implements BaseView only
        // when isPrepared is true. That value is the flag last set through setPrepared.
        if (isPrepared()) {
            onPrepare(intent.extras)
            // Fragments that are not PresenterView are skipped by the safe cast.
            supportFragmentManager.fragments.forEach {
                (it as? PresenterView)?.onPrepare(intent.extras)
            }
        }
    }

    /**
     * networkMonitored, contractReloadForced and loginRequired are never assigned in this class,
     * so each of these keeps returning false unless it is set elsewhere.
     */
    override fun monitorsNetwork() = networkMonitored
    override fun forcesContractReload() = contractReloadForced

    /**
     * No-op default that subclasses may override.
     */
    override fun onInitialize() = Unit

    override fun isPrepared() = prepared

    /**
     * This flag decides whether onNewIntent passes new extras on. Nothing in this class sets it to
     * true.
     */
    override fun setPrepared(prepared: Boolean) {
        this.prepared = prepared
    }

    override fun requiresLogin() = loginRequired
}
