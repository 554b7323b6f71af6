/*
 * Reports equal left and right padding of half the parent width minus half the item width, so end
 * items can sit centered; parent 1080, item 300 gives 390.
 */
package com.telmerio.vls.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutCustomManager(
    context: Context,

    @RecyclerView.Orientation
    orientation: Int,

    private val mParentWidth: Int,

    private val mItemWidth: Int
): LinearLayoutManager(context, orientation, false) {

    override fun getPaddingLeft(): Int =
            Math.round(mParentWidth / 2f - mItemWidth / 2f)

    override fun getPaddingRight(): Int =
            getPaddingLeft()
}
