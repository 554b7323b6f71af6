package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The app's progress bar, as the layouts and view bindings name it: an indeterminate platform
 * progress bar.
 */
open class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : android.widget.ProgressBar(context, attrs, defStyleAttr)
