/*
 * Plain image view subclass that adds no behaviour; the overloads let it be inflated from layout
 * XML.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
}
