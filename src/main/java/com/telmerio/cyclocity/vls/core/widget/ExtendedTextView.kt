/*
 * A text view whose underline XML attribute, also taken from the given default style, sets the
 * paint's underline flag. The flag defaults to false. The styled attributes are recycled once they
 * have been read.
 */
package com.telmerio.cyclocity.vls.core.widget

import com.telmerio.vls.luxembourg.R.styleable as StyleableRes

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ExtendedTextView: AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.ExtendedTextView,
            defStyleAttr,
            0
        )

        paint.isUnderlineText = typedArray.getBoolean(
            StyleableRes.ExtendedTextView_underline,
            false
        )

        typedArray.recycle()
    }

}
