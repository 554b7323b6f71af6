/*
 * Describes one map filter: its type, a string label, an icon and an optional opposing type.
 * Equality and hashing cover all four fields, the same way a data class would.
 */
package com.telmerio.vls.app.map.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class Filter(
    val type: Type,
    @StringRes val name: Int,
    @DrawableRes val imageResId: Int,
    val oppositeType: Type?
) {
    /**
     * FilterAdapter uses these ordinals as row ids.
     */
    enum class Type {
        STATIONS,
        PARKS,
        BANKING_STATIONS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (imageResId != other.imageResId) return false
        if (oppositeType != other.oppositeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageResId.hashCode()
        // A null opposite hashes as 0.
        result = 31 * result + (oppositeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Filter(type=$type, name=$name, imageResId=$imageResId, oppositeType=$oppositeType)"
    }
}
