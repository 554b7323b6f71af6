/*
 * Draws a short gradient shadow across the list at the top of each row of view type 2 whose
 * adapter neighbour above is of type 1. The paint and its three-stop shader are built once in
 * init. onDraw translates the canvas to each matching row's decorated top, so the same shader
 * lines up at every row. No space is reserved for the shadow.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.colors.ShadowColors

internal class SectionShadowDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topOffset = 4F
    private val shadowHeight = 8F
    private val shadowPaint: Paint
    private val tempRect = Rect()

    init {
        val shadowPaint = Paint(Paint.DITHER_FLAG)
        val shadowColorStart = ContextCompat.getColor(context, ShadowColors.start)
        val shadowColorMiddle = ContextCompat.getColor(context, ShadowColors.middle)
        val shadowColorEnd = ContextCompat.getColor(context, ShadowColors.end)
        shadowPaint.style = Paint.Style.FILL
        // The gradient runs from y = -4 to 8 with the middle colour at y = 2. The drawn rectangle
        // covers only 0 to 8, so it starts one third of the way into the gradient.
        shadowPaint.shader = LinearGradient(
                0F,
                -topOffset,
                0F,
                shadowHeight,
                intArrayOf(shadowColorStart, shadowColorMiddle, shadowColorEnd),
                floatArrayOf(0F, 0.5F, 1F),
                Shader.TileMode.CLAMP,
        )
        shadowPaint.isAntiAlias = false
        this.shadowPaint = shadowPaint
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var x1 = 0
        var x2: Int
        c.save()
        // With clipToPadding the shadow spans only the padded area and drawing is clipped to it;
        // otherwise it spans from 0 to the full width.
        if (parent.clipToPadding) {
            x1 = parent.paddingLeft
            x2 = parent.width - parent.paddingRight
            c.clipRect(x1, parent.paddingTop, x2, parent.height - parent.paddingBottom)
        } else {
            x2 = parent.width
        }
        val adapter = parent.adapter
        val childCount = parent.childCount
        for (i in 0..<childCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(childView)
            val viewType = adapter?.getItemViewType(position)
            // The row above is looked up by adapter position, so it counts even when it is off
            // screen; position 0 has no row above and never matches.
            val aboveViewType =
                    (if (position > 0) adapter?.getItemViewType(position - 1) else null)
            if (viewType == 2
                    && aboveViewType == 1
            ) {
                parent.getDecoratedBoundsWithMargins(childView, tempRect)
                val translationY = Math.round(childView.translationY)
                val y = tempRect.top + translationY
                // This inner save undoes each row's translate, while the outer save and restore
                // undo the padding clip.
                val count = c.save()
                c.translate(0F, y.toFloat())
                c.drawRect(x1.toFloat(), 0F, x2.toFloat(), shadowHeight, shadowPaint)
                c.restoreToCount(count)
            }
        }
        c.restore()
    }

    /**
     * onDraw runs before the children are drawn, so with no offsets the shadow lies under the top
     * 8 pixels of the row's own content.
     */
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
    ) {
    }
}
