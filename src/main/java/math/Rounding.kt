/*
 * Rounds doubles and floats to Int and rejects NaN with an IllegalArgumentException.
 */
package math

/**
 * Math Utilities - Rounding
 */
open class Rounding: RoundingBase() {
    companion object {
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int = when {
                value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
                // Out-of-range doubles clamp to the Int bounds, so 3e9 gives Int.MAX_VALUE instead
                // of a wrapped Long-to-Int value.
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> Math.round(value).toInt()
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int = when {
                // Float rounding needs no clamp because Math.round on a Float already returns an
                // Int and saturates at the Int bounds.
                value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
                else -> Math.round(value)
            }
        }
}
