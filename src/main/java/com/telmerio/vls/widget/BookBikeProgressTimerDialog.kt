/*
 * Shows a progress dialog while a bike booking is underway: the window is made frameless and
 * transparent, the progress layout is inflated, and once the view exists the description gets the
 * product name and the image is opened.
 */
package com.telmerio.vls.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.telmerio.cyclocity.vls.core.widget.extensions.open
import com.telmerio.vls.luxembourg.R

import kotlinx.android.synthetic.main.booking_bike_dialog_progress.*

class BookBikeProgressTimerDialog : DialogFragment() {

    init {
        // With cancelling off, back presses and outside taps do not dismiss the dialog, so the
        // host must dismiss it in code.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.booking_bike_dialog_progress, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productName = getString(R.string.product_name)

        descriptionTextView.text = getString(R.string.booking_bike_in_progress, productName)

        messageImageView.open(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
