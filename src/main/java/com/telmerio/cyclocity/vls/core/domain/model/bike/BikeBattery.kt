/*
 * Holds one battery's percentage, level and kind: internal, removable or unknown.
 */
package com.telmerio.cyclocity.vls.core.domain.model.bike

data class BikeBattery(
    val id: Long?,
    val percentage: Int,
    val level: Int,
    val type: Type
) {
    enum class Type {
        INTERNAL,
        REMOVABLE,
        UNKNOWN
    }
}
