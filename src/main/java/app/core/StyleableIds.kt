/*
 * Gathers the compoundDrawables attribute array and its per-attribute indexes in one object, so
 * the styler reads a TypedArray without referring to R itself.
 */
package app.core

import com.telmerio.vls.luxembourg.R

/**
 * The attributes of R.styleable.compoundDrawables that CompoundDrawableStyler reads.
 */
object StyleableIds {
    /**
     * The array passed when obtaining the styled attributes; each field below is an index into the
     * resulting TypedArray.
     */
    val compoundDrawables: IntArray = R.styleable.compoundDrawables
    val tintColor = R.styleable.compoundDrawables_tintColor
    val tintMode = R.styleable.compoundDrawables_tintMode
    val leftDrawable = R.styleable.compoundDrawables_leftDrawable
    val topDrawable = R.styleable.compoundDrawables_topDrawable
    val rightDrawable = R.styleable.compoundDrawables_rightDrawable
    val bottomDrawable = R.styleable.compoundDrawables_bottomDrawable
    val startDrawable = R.styleable.compoundDrawables_startDrawable
    val endDrawable = R.styleable.compoundDrawables_endDrawable
}
