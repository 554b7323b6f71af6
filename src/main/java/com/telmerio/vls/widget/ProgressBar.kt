/*
 * Ties the bar's visibility to its enabled flag, so callers show or hide the spinner by enabling
 * or disabling it. The default style is the platform's plain progress bar style.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's progress bar, as the layouts and view bindings name it: an indeterminate platform
 * progress bar. Its callers mark a running task by enabling it (the map's Bluetooth connection and
 * unlock), so it shows only while enabled.
 */
open class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : android.widget.ProgressBar(context, attrs, defStyleAttr) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // INVISIBLE rather than GONE keeps the bar's space in the layout; until setEnabled is
        // first called, the bar keeps whatever visibility its layout gave it.
        visibility = if (enabled) VISIBLE else INVISIBLE
    }
}
