/*
 * Shows a themed dialog whose layout holds an optional title, message, custom content, two
 * buttons, a do-not-ask checkbox and a close icon; the constructor hides the title, message,
 * content and button sections and each setter reveals its own. Taps record an Action and optional
 * Intent through setResult and then dismiss, and the dismiss listener passes the last recorded
 * pair to the result listener before disposing callbacks. Builder configures one eagerly created
 * dialog, cancelable by touching outside, through chained calls before show().
 */
package com.telmerio.cyclocity.vls.core.app

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.telmerio.vls.luxembourg.R.id as IdRes
import com.telmerio.vls.luxembourg.R.layout as LayoutRes
import com.telmerio.vls.luxembourg.R.style as StyleRes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import viewbinding.applyVisibility

open class VLSDialog(context: Context) : Dialog(context, StyleRes.VLSDialogTheme) {

    /**
     * Last recorded result; it defaults to CLOSE with no intent, so back-press, an outside touch
     * or a plain dismiss() reports CLOSE.
     */
    private var resultListener: ((action: Action, data: Intent?) -> Unit)? = null
    private var resultIntent: Intent? = null
    private var resultAction = Action.CLOSE

    /**
     * Disposed on dismissal; RxJava disposes anything added to an already disposed
     * CompositeDisposable at once, so subscriptions made after dismissal do not stay active.
     */
    protected val callbacks = CompositeDisposable()

    private val contentView: View

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.CENTER)

        contentView = View.inflate(context, LayoutRes.vls_dialog, null)
        // Calls super directly because this class's setContentView overloads insert views into the
        // content frame, which does not exist until this layout is attached.
        super.setContentView(contentView)
        findViewById<TextView>(IdRes.title).visibility = View.GONE
        findViewById<FrameLayout>(IdRes.content).visibility = View.GONE
        findViewById<ScrollView>(IdRes.messageScrollView).visibility = View.GONE
        findViewById<GridLayout>(IdRes.buttonsLayout).visibility = View.GONE
        findViewById<Button>(IdRes.okButton).visibility = View.GONE
        findViewById<Button>(IdRes.cancelButton).visibility = View.GONE
        findViewById<ImageView>(IdRes.closeButton).setOnClickListener(::onCloseClicked)

        // This listener delivers the result; replacing it through another setOnDismissListener
        // call stops the result listener from being called.
        setOnDismissListener(::onDismissed)
    }

    private fun onCloseClicked(ignored: View) {
        setResult(Action.CLOSE)
        dismiss()
    }

    private fun onDismissed(ignored: DialogInterface) {
        resultListener?.invoke(resultAction, resultIntent)
        callbacks.dispose()
    }

    private fun onCancelClicked(ignored: View) {
        // The checkbox state is stored under DO_NOT_ASK_KEY even when the checkbox is hidden.
        val doAskIntent = Intent().apply { putExtra(DO_NOT_ASK_KEY, findViewById<CheckBox>(IdRes.doNotAskAgainCheckBox).isChecked) }
        setResult(Action.CANCEL, doAskIntent)
        dismiss()
    }

    private fun onOkClicked(ignored: View) {
        val doAskIntent = Intent().apply { putExtra(DO_NOT_ASK_KEY, findViewById<CheckBox>(IdRes.doNotAskAgainCheckBox).isChecked) }

        setResult(Action.OK, doAskIntent)
        dismiss()
    }

    final override fun setContentView(layoutResID: Int) {
        val contentView = View.inflate(context, layoutResID, null)
        setContentView(contentView)
    }

    final override fun setContentView(view: View) {
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        // Views are appended, so repeated calls stack content; the message area is hidden here,
        // but a later setMessage shows it again alongside the content.
        findViewById<FrameLayout>(IdRes.content).addView(view, params)
        findViewById<ScrollView>(IdRes.messageScrollView).visibility = View.GONE
        findViewById<FrameLayout>(IdRes.content).visibility = View.VISIBLE
    }

    override fun setTitle(title: CharSequence?) { findViewById<TextView>(IdRes.title).text = title; findViewById<TextView>(IdRes.title).visibility = View.VISIBLE }
    override fun setTitle(titleId: Int) { setTitle(context.getText(titleId)) }
    fun setMessage(messageResId: Int) = setMessage(context.getText(messageResId))
    /**
     * Reveals the message area without hiding any custom content.
     */
    fun setMessage(text: CharSequence?) { findViewById<TextView>(IdRes.message).text = text; findViewById<ScrollView>(IdRes.messageScrollView).visibility = View.VISIBLE }
    /**
     * Wires the cancelButton view, which reports Action.CANCEL; showing either button also shows
     * the shared buttons row.
     */
    fun setPositiveButton(textId: Int) { findViewById<Button>(IdRes.cancelButton).setText(textId); findViewById<Button>(IdRes.cancelButton).setOnClickListener(::onCancelClicked); findViewById<Button>(IdRes.cancelButton).visibility = View.VISIBLE; findViewById<GridLayout>(IdRes.buttonsLayout).visibility = View.VISIBLE }
    /**
     * Wires the okButton view, which reports Action.OK.
     */
    fun setNegativeButton(textId: Int) { findViewById<Button>(IdRes.okButton).setText(textId); findViewById<Button>(IdRes.okButton).setOnClickListener(::onOkClicked); findViewById<Button>(IdRes.okButton).visibility = View.VISIBLE; findViewById<GridLayout>(IdRes.buttonsLayout).visibility = View.VISIBLE }
    fun setDoNotAskAgainVisible(visible: Boolean) { findViewById<CheckBox>(IdRes.doNotAskAgainCheckBox).applyVisibility(visible) }
    fun setResultListener(listener: ((Action, Intent?) -> Unit)?) { resultListener = listener }
    /**
     * Callers and subclasses may record a result before dismissing; the last call before dismissal
     * wins.
     */
    fun setResult(action: Action, data: Intent? = null) {
        resultAction = action
        resultIntent = data
    }

    enum class Action { OK, CANCEL, CLOSE, SELECT }

    class Builder(context: Context) {
        /**
         * The dialog exists as soon as the builder does, so each setter applies immediately and
         * dialog can be used without show().
         */
        val dialog = VLSDialog(context).apply { setCanceledOnTouchOutside(true) }

        fun show(): VLSDialog { dialog.show(); return dialog }

        fun setCancelable(cancelable: Boolean) = this.apply { dialog.setCancelable(cancelable) }
        fun setTitle(titleId: Int) = this.apply { dialog.setTitle(titleId) }
        fun setTitle(title: CharSequence?) = this.apply { dialog.setTitle(title) }
        fun setContentLayout(layoutId: Int) = this.apply { dialog.setContentView(layoutId) }
        fun setContentView(contentView: View) = this.apply { dialog.setContentView(contentView) }
        fun setDoNotAskAgain(visible: Boolean) = this.apply { dialog.setDoNotAskAgainVisible(visible) }
        fun setPositiveButton(textId: Int) = this.apply { dialog.setPositiveButton(textId) }
        fun setNegativeButton(textId: Int) = this.apply { dialog.setNegativeButton(textId) }
        fun setMessage(textId: Int) = this.apply { dialog.setMessage(textId) }
        fun setMessage(text: CharSequence?) = this.apply { dialog.setMessage(text) }
        fun setResultListener(listener: ((Action, Intent?) -> Unit)?) = this.apply { dialog.setResultListener(listener) }
    }

    companion object {
        /**
         * Key of the boolean extra carrying the checkbox state in OK and CANCEL result intents.
         */
        const val DO_NOT_ASK_KEY = "DO_NOT_ASK_KEY"
    }
}
