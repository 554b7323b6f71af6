/*
 * Gathers stateless Android helpers for dialogs, progress dialogs, the soft keyboard, screen size,
 * network state, bitmap decoding and RecyclerView centring. Error reporting goes through
 * displayException, which calls a replaceable handler. By default that handler calls
 * showErrorDialog, which logs the stack trace, picks a message and passes it to showSimpleDialog.
 * Each show*Dialog helper returns the dialog it builds but shows it only when the message is
 * non-null. RecyclerView centring is posted to the view's queue so it runs after the view has been
 * laid out.
 */
package com.telmerio.cyclocity.vls.core.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.StrictMode
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.telmerio.vls.luxembourg.R.string as StringRes
import app.extensions2.getErrorMessage

import com.telmerio.cyclocity.vls.core.app.VLSDialog

object AndroidUtils {

    /**
     * Handler used by displayException. When it is null, exceptions are silently dropped. By
     * default it shows an error dialog with no follow-up action.
     */
    private var displayExceptionFactory : ((Context, Throwable) -> Unit)? = { context, it ->
        showErrorDialog(context, it)
    }

    // Scrolls horizontally so that the children are centred in the view.
    private fun scrollRecyclerToCenter(recyclerView: RecyclerView) {
        // Needs at least one child laid out; a list not laid out yet (a step page not shown yet)
        // is left as it is.
        if (recyclerView.childCount == 0) return
        val firstChild = recyclerView.getChildAt(0)
        val lastChild =
            recyclerView.getChildAt(recyclerView.childCount - 1)
        // Spans only the children that are laid out, from the first child's left edge to the last
        // child's right edge, not the whole adapter content.
        val contentWidth = (lastChild.right
                - firstChild.left)
        val viewWidth = recyclerView.right - recyclerView.left
        val offset =
            recyclerView.computeHorizontalScrollOffset()
        // Half the overflow minus the current scroll, with integer division: content 1200, view
        // 1000 and offset 40 give 200/2 - 40 = 60, so the list scrolls 60 px to the right.
        val centerDelta = (contentWidth - viewWidth) / 2 - offset
        recyclerView.smoothScrollBy(centerDelta, 0)
    }

    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        return ProgressDialog(context).apply {
            setMessage(message)
            // Neither the back key nor an outside touch closes it, so the caller must dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    fun hideKeyboard(view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun enableWebDebugging(context: Context) {
        if (isDebuggable(context)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun getScreenBounds(context: Context): Rect {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From API 30 the current window's bounds are used. Older versions report the display
        // size, with the rectangle anchored at 0,0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = cm.activeNetworkInfo
        // Returns false when there is no active network. A connection that is still being set up
        // counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting

    }

    fun showKeyboard(view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the input method has a view to attach to.
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun disableStrictMode() {
        // permitAll lifts every thread-policy check, but only for the calling thread.
        val policy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    fun showDialog(context: Context, title: CharSequence?, message: CharSequence?, action: (() -> Any)? = null): VLSDialog {
        val dialog = VLSDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(StringRes.ok)
            .setResultListener { _, _ ->
                action?.invoke()
            }
            .dialog

        // With a null message the dialog is built and returned but not shown, so the caller can
        // show it later.
        if (message != null) {
            dialog.show()
        }

        return dialog
    }

    fun showSimpleDialog(context: Context, message: CharSequence?, action: (() -> Any)? = null): VLSDialog {
        val dialog = VLSDialog.Builder(context)
            .setTitle(StringRes.dialog_title)
            .setMessage(message)
            .setNegativeButton(StringRes.ok)
            .setResultListener { _, _ ->
                action?.invoke()
            }
            .dialog

        if (message != null) {
            dialog.show()
        }

        return dialog
    }

    fun showErrorDialog(context: Context, throwable: Throwable, action: (() -> Any)? = null): VLSDialog {
        throwable.printStackTrace()

        // Falls back to the generic error string when no message can be derived from the
        // throwable.
        val message = throwable.getErrorMessage(context) ?: context.getString(StringRes.exception_generic)
        return showSimpleDialog(context, message, action)
    }

    private fun isDebuggable(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun decodeBase64Image(data: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeBitmap returns
        // null when the bytes are not a decodable image.
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return decodeBitmap(bytes)
    }

    fun decodeBitmap(bytes: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun createProgressDialogFromId(context: Context, messageId: Int): ProgressDialog {
        return createProgressDialog(context, context.getString(messageId))
    }

    fun displayException(context: Context, throwable: Throwable) {
        displayExceptionFactory?.invoke(context, throwable)
    }

    /**
     * Returns false if the runnable could not be queued, and in that case no scroll happens.
     */
    fun postScrollRecyclerToCenter(recyclerView: RecyclerView): Boolean =
        recyclerView.post { scrollRecyclerToCenter(recyclerView) }

    fun showDialogFromResource(context: Context, messageId: Int = 0, action: (() -> Any)? = null): VLSDialog {
        return showSimpleDialog(context, context.getString(messageId), action)
    }
}
