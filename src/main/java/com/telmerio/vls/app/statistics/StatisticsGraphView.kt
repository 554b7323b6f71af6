/*
 * Draws labelled bars on a Canvas. setData stores the map and redraws, and onMeasure defaults the
 * height to 160dp. onDraw gives each entry an equal slot, scales its bar to the largest value and
 * writes its label below.
 */
package com.telmerio.vls.app.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.telmerio.vls.luxembourg.R

/**
 * Bar graph of the statistics screen: one bar per label, in the order given, scaled to the
 * largest value, with the label under its bar.
 */
class StatisticsGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Bars follow this map's iteration order.
     */
    private var data: Map<String, Int> = emptyMap()

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.selectedColor)
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    private val defaultHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics).toInt()

    /** The values to draw, keyed by their axis label. */
    fun setData(data: Map<String, Int>) {
        this.data = data
        invalidate()
    }

    /**
     * An exact height spec wins, an at-most spec caps the 160dp default, and an unspecified one
     * gives 160dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val labelHeight = labelPaint.textSize * 1.5f
        val graphHeight = height - paddingTop - paddingBottom - labelHeight
        val slot = (width - paddingLeft - paddingRight).toFloat() / data.size
        // With no positive value the divisor is 1, so nothing divides by zero. Values 3 and 6 over
        // a 200px graph give bars of 100px and 200px.
        val max = data.values.maxOrNull()?.takeIf { it > 0 } ?: 1
        data.entries.forEachIndexed { index, (label, value) ->
            val left = paddingLeft + index * slot
            val barHeight = graphHeight * value / max
            val top = paddingTop + graphHeight - barHeight
            // Bars fill the middle 60% of a slot: 300px and three entries make 100px slots, with
            // the first bar spanning 20 to 80.
            canvas.drawRect(left + slot * 0.2f, top, left + slot * 0.8f, paddingTop + graphHeight, barPaint)
            canvas.drawText(label, left + slot / 2, height - paddingBottom - labelPaint.textSize * 0.3f, labelPaint)
        }
    }
}
