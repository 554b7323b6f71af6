/*
 * Toolbar that stretches any AppCompat text view it receives through the two-argument addView to
 * full width and centres its text, leaving other children untouched.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView as u

class Toolbar(
    context: Context,
    attrs: AttributeSet?
) : androidx.appcompat.widget.Toolbar(context, attrs) {

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (child is u) {
            params.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                child.gravity = Gravity.CENTER
            }
        }

        super.addView(child, params)
    }
}
