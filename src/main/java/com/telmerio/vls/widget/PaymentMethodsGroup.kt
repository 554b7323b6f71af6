/*
 * Linear layout that acts as a single-choice group: each child added gets this group as its click
 * listener, and a click activates that child alone.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import d.g.k.t

class PaymentMethodsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    fun hasActivatedChild(): Boolean {
        for (i in 0 until childCount) {
            getChildAt(i)?.let { child ->
                if (child.isActivated) return true
            }
        }
        return false
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        child.setOnClickListener(this)
    }

    fun setChildSelected(view: View, isChecked: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // With isChecked true, only the given view ends up activated. With false, every child
            // keeps its current state. The value passed to t.p0 is 16 for activated children and 4
            // otherwise.
            child.isActivated = ((child == view) && isChecked) || (!isChecked && child.isActivated)
            t.p0(child, if (child.isActivated) 16F else 4F)
        }
    }

    override fun onClick(view: View) {
        setChildSelected(view, true)
    }

}
