/*
 * Exposes the Rounding companion functions as static members of one object by delegating to them.
 */
package math

/**
 * Math Utilities
 */
object MathUtil : Rounding() {

    @JvmStatic
    fun roundDoubleToInt(value: Double): Int = Rounding.roundDoubleToInt(value)

    @JvmStatic
    fun roundFloatToInt(value: Float): Int = Rounding.roundFloatToInt(value)
}
