package com.telmerio.vls.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutCustomManager(
    context: Context,
    orientation: Int,
    private val mParentWidth: Int,
    private val mItemWidth: Int
) : LinearLayoutManager(context, orientation, false) {

    // Offset that keeps an item of mItemWidth centred within mParentWidth.
    override fun getPaddingLeft(): Int = Math.round((mParentWidth / 2F) - (mItemWidth / 2F))

    /**
     * Reuses the f0 offset, so both ends get the same centring inset.
     */
    override fun getPaddingRight(): Int = getPaddingLeft()
}
