/*
 * Holds a nullable total and free count and compares by value, so two instances with equal counts
 * are equal and hash alike.
 */
package com.telmerio.cyclocity.vls.core.domain.model

import java.io.Serializable

class Availability(val total: Int?, val free: Int?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Availability) return false

        if (total != other.total) return false
        if (free != other.free) return false

        return true
    }

    override fun hashCode(): Int {
        // A null count hashes as 0, so null and 0 share a hash but still compare unequal.
        var result = total ?: 0
        result = 31 * result + (free ?: 0)
        return result
    }

    override fun toString(): String {
        return "Availability(total=$total, free=$free)"
    }
}
