/*
 * A button that, when inflated from XML, passes its attributes to CompoundDrawableStyler to apply
 * compound drawables.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import ui.widget.CompoundDrawableStyler

class DrawableCompatButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        CompoundDrawableStyler.applyCompoundDrawables(this, attrs, 0)
    }
}
