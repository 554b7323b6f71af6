/*
 * Describes a shop as a Searchable, Serializable entry with its contract, name, timestamps,
 * address, weekly business hours, services, status, localized contents and location. It is a plain
 * class rather than a data class, so equality, hashing and the string form are written out by
 * hand. Two shops are equal only when all eleven properties match, and hashCode draws on the same
 * properties so that equal shops hash alike.
 */
package com.telmerio.cyclocity.vls.domain.model.shops

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable
import java.io.Serializable
import java.util.UUID
import org.threeten.bp.LocalDateTime

class Shop(val id: UUID,
           val contractName: String,
           val name: String,
           val createdAt: LocalDateTime?,
           val updatedAt: LocalDateTime?,
           val address: Address?,
           val businessHours: List<BusinessHour>,
           val services: List<Service>,
           val status: Status?,
           val contents: List<Content>,
           val location: Location?) : Searchable, Serializable {

    enum class Status { OPEN, CLOSED, TEMPORARILY_CLOSED, UNKNOWN }

    /**
     * Returns true if CRC appears at least once; an empty services list gives false.
     */
    fun hasCrcService(): Boolean = services.any { it == Service.CRC }

    /**
     * List properties compare element by element in order, so the same services listed in a
     * different order make two shops unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Shop) return false

        if (id != other.id) return false
        if (contractName != other.contractName) return false
        if (name != other.name) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (address != other.address) return false
        if (businessHours != other.businessHours) return false
        if (services != other.services) return false
        if (status != other.status) return false
        if (contents != other.contents) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Folds each field in with the multiply-by-31 scheme, using 0 for null fields; Int overflow
     * simply wraps around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contractName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + businessHours.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + contents.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }
    /**
     * Leaves out id, contract, timestamps and location; a null address or status prints as "null".
     */
    override fun toString(): String {
        return "$name - $address - $businessHours - $services - $status - $contents"
    }
}
