/*
 * Finds the largest max among an array's length filters, or returns the given default when there
 * are none.
 */
package viewbinding

import android.text.InputFilter

fun Array<InputFilter>?.getMaxLength(defaultValue: Int): Int {
    return this
        ?.mapNotNull { (it as? InputFilter.LengthFilter)?.getLengthFilterMax() }
        ?.maxOrNull()
        ?: defaultValue
}

fun InputFilter.LengthFilter.getLengthFilterMax(): Int {
    return max
}
