/*
 * Message banner inflated from a layout that hides itself after a delay or on tap. showMessage
 * makes it visible, sets the text and, for positive delays, calls hideAfter; hideAfter first
 * clears every callback pending on the main-looper handler, so only the newest delay is honored.
 * Tapping the banner or its close button hides it at once.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telmerio.vls.luxembourg.R

class ToastView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {}

    //****************************************************************************
    // CONSTRUCTOR
    //****************************************************************************

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * This runs before the handler property below is initialized; the listeners only reach handler
     * later, when a click happens.
     */
    init {
        View.inflate(context, R.layout.toast, this)
        setOnClickListener(this::onRootClick)
        findViewById<ImageView>(R.id.closeButton)
                .setOnClickListener(this::onCloseClick)
    }

    //****************************************************************************
    // VARIABLES
    //****************************************************************************

    private val handler = Handler(Looper.getMainLooper())

    //****************************************************************************
    // PUBLIC METHODS
    //****************************************************************************

    fun hideAfter(millis: Long = 0) {
        // A new call replaces any delayed hide that is still pending.
        handler.removeCallbacksAndMessages(null)
        // A delay of 0 or less, as the click callbacks pass, hides immediately instead of posting.
        if (millis > 0) {
            handler.postDelayed({
                hideView()
            }, millis)
        } else {
            visibility = GONE
        }
    }

    /**
     * The default of 10 * 1000 ms is ten seconds; 0 or less schedules no hide, so the banner stays
     * until tapped.
     */
    fun showMessage(message: String, hideAfter: Long = 10 * 1000) {
        visibility = VISIBLE
        findViewById<TextView>(R.id.message).text = message
        if (hideAfter > 0) {
            hideAfter(hideAfter)
        }
    }

    //****************************************************************************
    // CALLBACK
    //****************************************************************************

    private fun onRootClick(view: View) {
        // Tapping anywhere on the banner dismisses it immediately and drops any pending delayed
        // hide.
        hideAfter()
    }

    private fun onCloseClick(view: View) {
        hideAfter()
    }

    //****************************************************************************
    // PRIVATE METHODS
    //****************************************************************************
    private fun hideView() {
        visibility = View.GONE
    }

}
