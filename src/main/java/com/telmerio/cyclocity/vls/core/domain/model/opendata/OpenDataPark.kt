/*
 * Searchable park entry with contract name, number, optional status, location, surveillance and
 * free flags, and an Availability; equality and hashing depend on number alone.
 */
package com.telmerio.cyclocity.vls.core.domain.model.opendata

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable

data class OpenDataPark(val contractName: String,
                   val name: String,
                   val number: Int,
                   val status: Status?,
                   val location: Location,
                   val hasSurveillance: Boolean,
                   val isFree: Boolean,
                   val availability: Availability) : Searchable {

    enum class Status {
        OPEN, CLOSED, INACTIVE
    }

    /**
     * Equal to the same reference or to any OpenDataPark with an equal number, so parks in
     * different contracts that share a number compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || other is OpenDataPark && this.number == other.number
    }

    /**
     * Hashes the number's decimal string, so equal numbers hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return number.toString().hashCode()
    }
}
