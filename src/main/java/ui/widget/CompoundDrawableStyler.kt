/*
 * Reads compound drawable and tint attributes from a view's XML and theme, then puts the resulting
 * drawables on a TextView. applyCompoundDrawables obtains one TypedArray and reads the tint list
 * and tint mode once. It then resolves each of the six sides through resolveDrawable with that
 * same tint, and only afterwards recycles the array. If a start or end drawable is present the
 * relative setter is used, otherwise the absolute left/right one.
 */
package ui.widget

import androidx.core.graphics.drawable.DrawableCompat
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StyleableRes
import app.core.StyleableIds
import androidx.appcompat.content.res.AppCompatResources

/**
 * Utility for applying compound drawable attributes (left/top/right/bottom/start/end) and tinting
 * to [android.widget.TextView] instances using [StyleableIds.compoundDrawables].
 */
object CompoundDrawableStyler {
    /**
     * Returns null when the attribute is absent, since getResourceId then yields the -1 default. A
     * tinted drawable is wrapped and mutated first, so the tint does not change the shared
     * instance other views get from the same resource. Without a tint, the loaded drawable is
     * returned as is.
     */
    private fun resolveDrawable(
        context: Context,
        tint: ColorStateList?,
        tintMode: PorterDuff.Mode,
        array: TypedArray,
        @StyleableRes styleableIndexId: Int
    ): Drawable? {
        val drawableResId = array.getResourceId(styleableIndexId, -1).takeIf { it != -1 }
        var drawable = drawableResId?.let { AppCompatResources.getDrawable(context, it) }
        drawable?.let { d ->
            if (tint != null) {
                drawable = DrawableCompat.wrap(d).mutate().also {
                    DrawableCompat.setTintList(it, tint)
                    DrawableCompat.setTintMode(it, tintMode)
                }
            }
        }
        return drawable
    }

    /**
     * Maps a [PorterDuff.Mode] id from [StyleableIds.tintMode] to a [PorterDuff.Mode].
     */
    private fun resolveTintMode(array: TypedArray, @StyleableRes styleableIndexId: Int): PorterDuff.Mode =
        when (array.getInt(styleableIndexId, -1)) {
            // An unset attribute reads as -1 and, like any other unlisted value, falls to
            // SRC_ATOP.
            3 -> PorterDuff.Mode.SRC_OVER
            5 -> PorterDuff.Mode.SRC_IN
            9 -> PorterDuff.Mode.SRC_ATOP
            14 -> PorterDuff.Mode.MULTIPLY
            15 -> PorterDuff.Mode.SCREEN
            16 -> PorterDuff.Mode.ADD
            else -> PorterDuff.Mode.SRC_ATOP
        }

    /**
     * Loads [StyleableIds.compoundDrawables] from [attrs] and applies either
     * [TextView.setCompoundDrawablesWithIntrinsicBounds] or
     * [TextView.setCompoundDrawablesRelativeWithIntrinsicBounds].
     */
    fun applyCompoundDrawables(textView: TextView, attrs: AttributeSet?, defStyleAttr: Int) {
        val context = textView.context
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.compoundDrawables,
            defStyleAttr,
            0
        )

        val tintColor = a.getColorStateList(StyleableIds.tintColor)
        val tintMode = resolveTintMode(a, StyleableIds.tintMode)

        val left = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.leftDrawable)
        val top = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.topDrawable)
        val right = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.rightDrawable)
        val bottom = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.bottomDrawable)
        val start = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.startDrawable)
        val end = resolveDrawable(context, tintColor, tintMode, a, StyleableIds.endDrawable)
        // Recycled only after all six lookups, because the array cannot be read once it is
        // returned to the pool.
        a.recycle()

        // When start or end is set, left and right are ignored entirely, even if they are defined.
        if (start != null || end != null) {
            // RTL aware (start/end)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        } else {
            // Fixed (left/right)
            textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        }
    }
}
