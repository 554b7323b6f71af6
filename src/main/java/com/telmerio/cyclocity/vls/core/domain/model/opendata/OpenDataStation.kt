/*
 * Searchable station snapshot with location, address, status flags and total, main and optional
 * overflow stand counts. Equality and hashing use only id, and matchesQuery filters stations by
 * text.
 */
package com.telmerio.cyclocity.vls.core.domain.model.opendata

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable
import java.util.Date

data class OpenDataStation(val id: Long,
                      val contract: String?,
                      val name: String,
                      val address: String?,
                      val location: Location,
                      val isBanking: Boolean,
                      val isBonus: Boolean,
                      val status: Status?,
                      val lastUpdate: Date?,
                      val isConnected: Boolean,
                      val hasOverflow: Boolean,
                      val shape: OpenDataStationShape?,
                      val totalStands: OpenDataStands,
                      val mainStands: OpenDataStands,
                      val overflowStands: OpenDataStands?) : Searchable {

    enum class Status {
        OPEN, CLOSED
    }

    /**
     * Computed once at construction, so a null or CLOSED status gives false. It is not a
     * constructor property, so copy recomputes it from the new status.
     */
    val isOpen = status == Status.OPEN

    /**
     * Matches the address (skipped when null) or name ignoring case, or else a substring of the
     * decimal id; for example, "12" matches id 3120. An empty query matches every station.
     */
    fun matchesQuery(query: CharSequence): Boolean = (address != null && address.contains(query, true)) ||
            name.contains(query, true) || id.toString().contains(query)

    /**
     * Same reference or same id means equal, whatever the other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || other is OpenDataStation && this.id == other.id
    }

    /**
     * Hashes the id's decimal string, so equal ids always hash alike.
     */
    override fun hashCode(): Int {
        return id.toString().hashCode()
    }
}
