package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet

/**
 * ProgressBar control explicitly.
 */
class ContentLoadingProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs, 0) {

    companion object {
        // Minimum time progress bar would appear at least before showed.
        private const val MIN_DELAY = 500L
    }

    // The time that progress bar showed.
    private var startTime: Long = -1

    /**
     * Checked when the delayed show runs, so a hide that arrives first stops it from appearing.
     */
    private var hideRequested = false

    private var showPosted = false

    private var hidePosted = false

    private val hideRunnable = Runnable { onHideRunnable() }

    private val showRunnable = Runnable { onShowRunnable() }

    private fun onHideRunnable() {
        hidePosted = false
        startTime = -1
        isEnabled = false
    }

    private fun onShowRunnable() {
        showPosted = false
        if (!hideRequested) {
            startTime = System.currentTimeMillis()
            isEnabled = true
        }
    }

    /**
     * Hide the progress bar.
     *
     * If you call `show` and `hide` in short time, the progress bar may not be showed
     * immediately. It's implemented to prevent progress bar appear too soon.
     *
     * @see show
     */
    @Synchronized
    fun hide() {
        hideRequested = true
        removeCallbacks(showRunnable)
        showPosted = false
        // While startTime is -1 (shown never, or show pending), diff is meaningless and the -1
        // check below wins.
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MIN_DELAY || startTime == -1L) {
            // The progress bar was shown long enough or not shown yet. Hide it immediately.
            isEnabled = false
        } else {
            if (!hidePosted) {
                // The progress bar has been showed. Hide it after showing for a while.
                postDelayed(hideRunnable, MIN_DELAY - diff)
                hidePosted = true
            }
        }
    }

    /**
     * Show the progress bar.
     */
    @Synchronized
    fun show() {
        // Resets the display time, so a hide before the delayed show runs takes effect
        // immediately.
        startTime = -1
        hideRequested = false
        removeCallbacks(hideRunnable)
        hidePosted = false
        if (!showPosted) {
            // Repeated calls while a show is pending do not push back the delay.
            postDelayed(showRunnable, MIN_DELAY)
            showPosted = true
        }
    }
}
