/*
 * Provides a base dialog fragment whose content sits in one shared container layout. onCreateView
 * inflates the container binding, and onViewCreated hides every optional part. Subclasses then
 * reveal parts with setDialogView or addDialogView, showDetails, showMessage and the OK and cancel
 * button setters. A button click or the close button records an Action and an optional Intent
 * through setResult and then dismisses the dialog, and onDismiss passes that pair to the dismiss
 * listener. onAttach builds and binds the presenter and the progress dialog, and onDestroyView
 * releases the binding, so view helpers work only while a view exists.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.authenticator.AccountManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentDialogContainerBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import app.mvp.SchedulerProvider
import app.mvp.ScreenPresenter
import viewbinding.setCheckedState

abstract class BaseDialogFragment : BaseHiltDialogFragment(), PresenterView {

    @Inject
    lateinit var state: StateHolder

    @Inject
    lateinit var useCases: UseCases

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Assigned in onAttach; reading it before attach throws an uninitialized-property exception.
     */
    open lateinit var basePresenter: AuthPresenter

    private var prepared = false
    private var loginRequired = false
    private var contractReloadForced = false
    private var networkMonitored = false

    private lateinit var progressDialog: ProgressDialog

    enum class Action {
        OK,
        CANCEL,
        CLOSE,
        SELECT
    }

    /**
     * Called from onDismiss with whatever action and intent were last recorded; when null, a
     * dismissal notifies nobody.
     */
    private var dismissListener: ((Action, Intent?) -> Unit)? = null

    fun setDismissListener(dismissListener: ((Action, Intent?) -> Unit)?) {
        this.dismissListener = dismissListener
    }

    /**
     * Defaults to CLOSE with no intent, so a dismissal with no earlier setResult call reports
     * CLOSE and null.
     */
    private var action: Action = Action.CLOSE
    private var resultIntent: Intent? = null

    private var _binding: FragmentDialogContainerBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; outside that span this throws a
     * NullPointerException.
     */
    protected val baseBinding get() = _binding!!

    /**
     * Each call overwrites the previous pair, so the last call before dismissal decides what the
     * listener receives.
     */
    fun setResult(action: Action, intent: Intent? = null) {
        this.action = action
        this.resultIntent = intent
    }

    /**
     * The text is resolved through the host activity, so this throws when the fragment is not
     * attached.
     */
    fun showMessage(@StringRes stringId: Int) = showMessage(requireBaseActivity().getText(stringId))

    fun showMessage(message: CharSequence?) {
        baseBinding.titleTextView.text = message
        baseBinding.titleTextView.visibility = View.VISIBLE
    }

    /**
     * Starts with every optional section hidden, so only parts a subclass sets up become visible.
     * The close button records CLOSE before dismissing, so the listener can tell it apart from the
     * footer buttons.
     */
    private fun initViews() {
        baseBinding.titleTextView.visibility = View.GONE
        baseBinding.dialogContainer.visibility = View.GONE
        baseBinding.messageContainer.visibility = View.GONE
        baseBinding.dialogFooter.visibility = View.GONE
        baseBinding.positiveButton.visibility = View.GONE
        baseBinding.negativeButton.visibility = View.GONE

        baseBinding.closeButton.setOnClickListener {
            setResult(Action.CLOSE)
            dismiss()
        }
    }

    /**
     * progressDialog is created in onAttach, so calling this earlier throws.
     */
    open fun showProgress(message: CharSequence) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        return dialog
    }

    /**
     * Delegates to the host activity, which must be an AppCompatActivity (see
     * requireBaseActivity).
     */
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
     * These getters report the plain flags as they are; only prepared is ever changed, through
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

    open fun finish() {
        requireBaseActivity().onBackPressed()
    }

    override fun showError(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error, ::finish)
    }

    /**
     * Only request code 5000 is acted on, and handleNavigation gets true just for RESULT_OK. Any
     * other code is left to the superclass call alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5000 -> basePresenter.handleNavigation(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the superclass dismissal handling.
        this.dismissListener?.invoke(action, resultIntent)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing prepared and then the binding means a recreated view starts unprepared and with
        // a fresh binding.
        setPrepared(false)
        this._binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the injected fields, so they must be set by this point. Reading an unset lateinit
        // throws.
        basePresenter = BasePresenter(this, state, useCases, context, accountManager, schedulers)
        bindPresenter(basePresenter, this)
        progressDialog = AndroidUtils.createProgressDialogFromId(context, R.string.loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CoreTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding so that baseBinding works until onDestroyView clears it.
        _binding = FragmentDialogContainerBinding.inflateWithParent(inflater, container, false)
        return baseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * A host that is not an AppCompatActivity yields an IllegalStateException here rather than a
     * ClassCastException.
     */
    protected fun requireBaseActivity() =
        requireActivity() as? AppCompatActivity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    open fun showRateError(error: Throwable) {
        AndroidUtils.displayException(requireBaseActivity(), error)
    }

    /**
     * Uses full width and wrap-content height.
     */
    fun setDialogView(view: View) {
        addDialogView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Views are added, never replaced, so repeated calls stack views in the container. Adding one
     * hides the message section until showDetails shows it again.
     */
    fun addDialogView(dialogView: View, params: ViewGroup.LayoutParams) = baseBinding.run {
        dialogContainer.addView(dialogView, params)
        messageContainer.visibility = View.GONE
        dialogContainer.visibility = View.VISIBLE
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int) {
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // setDialogView supplies them instead.
        val item = View.inflate(requireBaseActivity(), layoutRes, null)
        setDialogView(item)
    }

    fun setDoNotAskAgainChecked(checked: Boolean) = baseBinding.run {
        doNotAskAgainCheckBox.setCheckedState(checked)
    }

    fun showDetails(message: CharSequence?) = baseBinding.run {
        messageTextView.text = message
        messageContainer.visibility = View.VISIBLE
    }

    /**
     * The click handler reads the checkbox at click time, not when the button is set up. It stores
     * CANCEL with a boolean extra under DO_NOT_ASK_KEY. Showing the button also shows the footer.
     */
    fun setCancelButton(@StringRes textResId: Int) = baseBinding.run {
        negativeButton.setText(textResId)
        negativeButton.setOnClickListener {
            setResult(
                Action.CANCEL,
                Intent().apply {
                    putExtra(
                        DO_NOT_ASK_KEY,
                        doNotAskAgainCheckBox.isChecked
                    )
                })
            dismiss()
        }
        negativeButton.visibility = View.VISIBLE
        dialogFooter.visibility = View.VISIBLE
    }

    /**
     * Mirrors setCancelButton but records OK. Either button alone is enough to make the footer
     * visible.
     */
    fun setOkButton(@StringRes textResId: Int) = baseBinding.run {
        positiveButton.setText(textResId)
        positiveButton.setOnClickListener {
            setResult(
                Action.OK,
                Intent().apply {
                    putExtra(
                        DO_NOT_ASK_KEY,
                        doNotAskAgainCheckBox.isChecked
                    )
                })
            dismiss()
        }
        positiveButton.visibility = View.VISIBLE
        dialogFooter.visibility = View.VISIBLE
    }

    override fun bindPresenter(presenter: ScreenPresenter, extra: Any?) =
        super.bindPresenter(presenter, extra)

    companion object {
        // Key of the boolean extra that both footer buttons put in the result intent, holding the
        // checkbox state.
        const val DO_NOT_ASK_KEY = "DO_NOT_ASK_KEY"
    }

}
