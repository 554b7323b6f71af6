package com.telmerio.cyclocity.vls.core.widget

import com.telmerio.vls.luxembourg.R.id as IdRes
import com.telmerio.vls.luxembourg.R.layout as LayoutRes
import com.telmerio.vls.luxembourg.R.string as StringRes
import com.telmerio.vls.luxembourg.R.styleable as StyleableRes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * A view to help to create a loading state.
 *
 * - Show the loading state
 * - Show the empty state (with custom empty message)
 * - Hide the loading state, and show actual data
 * - Show an error in the same view (default error message)
 * - Show an error in the same view (custom error message)
 *
 *
 * An optional attached view (found by its ID in the parent) is hidden while the loading, empty or error state is shown, and shown again when the actual data is shown.
 */
class LoadingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * View.NO_ID when no attached view is configured, which turns off all attached view toggling.
     */
    private val attachedViewId: Int

    init {
        inflate(context, LayoutRes.loading_bar, this)

        val a = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.LoadingBar, defStyleAttr, 0
        )
        attachedViewId = a.getResourceId(StyleableRes.LoadingBar_attachedView, View.NO_ID)
        a.recycle()

        // Hidden until one of the show methods is called.
        visibility = View.GONE
    }

    private fun setAttachedViewVisibility(visibility: Int) {
        if (attachedViewId != View.NO_ID) {
            (parent as? ViewGroup)?.apply {
                // Looked up in the parent each time; an ID missing from the parent makes
                // findViewById return null and this fails.
                findViewById<View>(attachedViewId).visibility = visibility
            }
        }
    }

    /**
     * isEmpty false means data is ready: hide this bar and show the attached view.
     */
    fun showEmptyState(isEmpty: Boolean = false, emptyTextResId: Int = StringRes.empty_list, vararg args: Any) {
        if (isEmpty) {
            showErrorResource(null, emptyTextResId, *args)
        } else {
            visibility = View.GONE
            setAttachedViewVisibility(View.VISIBLE)
        }
    }

    fun showErrorResource(e: Throwable?, errorTextResId: Int, vararg args: Any) {
        val errorMessage =
            if (errorTextResId == 0) {
                context.getString(StringRes.no_network_connection)
            } else if (args.isEmpty()) {
                context.getString(errorTextResId)
            } else {
                context.getString(errorTextResId, *args)
            }

        showErrorMessage(e, errorMessage)
    }

    fun showErrorMessage(e: Throwable?, errorMessage: String?) {
        e?.printStackTrace()
        this@LoadingBar.visibility = View.VISIBLE
        // INVISIBLE, not GONE, so the attached view keeps its layout space.
        setAttachedViewVisibility(View.INVISIBLE)
        findViewById<MaterialProgressBar>(IdRes.material_progress_bar).visibility = View.GONE
        val errorTextView = findViewById<TextView>(IdRes.empty_message)

        if (errorMessage == null) {
            errorTextView.setText(StringRes.no_network_connection)
        } else {
            errorTextView.text = errorMessage
        }

        errorTextView.visibility = View.VISIBLE

        // Tapping the message is only wired up when there is an exception; it then shows that
        // exception, and without one any earlier listener stays.
        if (e != null) {
            errorTextView.setOnClickListener { v -> onRetryClick(errorTextView, e, v) }
        }
    }

    fun showLoading() {
        setAttachedViewVisibility(View.INVISIBLE)
        this@LoadingBar.visibility = View.VISIBLE
        findViewById<MaterialProgressBar>(IdRes.material_progress_bar).visibility = View.VISIBLE
        findViewById<TextView>(IdRes.empty_message).visibility = View.GONE
    }

    fun showException(e: Throwable? = null) {
        // With id 0 this always shows the no network message.
        showErrorResource(e, 0)
    }

    private fun onRetryClick(errorTextView: TextView, e: Throwable, v: View) {
        AndroidUtils.displayException(errorTextView.context, e)
    }

}
