/*
 * Holds three shared marker objects, each created once and exposed to Java as a static field
 * through @JvmField.
 */
package app.coroutines.slots

import kotlinx.coroutines.internal.t_2

object SlotMarkers {
    @JvmField
    val NULL_SYMBOL = t_2("NULL")
    @JvmField
    val UNINITIALIZED_SYMBOL = t_2("UNINITIALIZED")

    @JvmField
    val DONE_SYMBOL = t_2("DONE")
}
