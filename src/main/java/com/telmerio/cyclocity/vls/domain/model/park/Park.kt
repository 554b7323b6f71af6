/*
 * Park is an immutable, serializable record of one park. It covers identity and number, address
 * parts, an optional location, access and locker kinds, status, four Boolean feature flags,
 * free-text opening hours and comments, an availability value and a manager name. Most descriptive
 * properties are nullable, while id, name, number, the four flags and availability are always
 * present. The hand-written equals and hashCode cover all eighteen properties in the same order.
 * So two instances are equal only when every value matches, with null matching only null.
 */
package com.telmerio.cyclocity.vls.domain.model.park

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import model.Location

import java.io.Serializable
import java.util.UUID

class Park(
    val id: UUID,
    val name: String,
    val number: Int,
    val address: String?,
    val zipCode: String?,
    val city: String?,
    val location: Location?,
    val accessType: AccessType?,
    val lockerType: LockerType?,
    val status: Status?,
    val hasElectricSupport: Boolean,
    val hasSurveillance: Boolean,
    val isFree: Boolean,
    val openingHours: String?,
    val comments: String?,
    val hasControlledOpening: Boolean,
    val availability: Availability,
    val managerName: String?
) : Serializable {

    /**
     * accessType, lockerType and status are nullable, so null is a state separate from every
     * constant here; it compares equal only to null and hashes as 0.
     */
    enum class AccessType {
        FREE_ACCESS,
        SECURED
    }

    enum class LockerType {
        SINGLE,
        COLLECTIVE
    }

    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }

    /**
     * Identity is checked first as a shortcut; after the type check, comparison stops at the first
     * differing property, and location and availability rely on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Park) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (number != other.number) return false
        if (address != other.address) return false
        if (zipCode != other.zipCode) return false
        if (city != other.city) return false
        if (location != other.location) return false
        if (accessType != other.accessType) return false
        if (lockerType != other.lockerType) return false
        if (status != other.status) return false
        if (hasElectricSupport != other.hasElectricSupport) return false
        if (hasSurveillance != other.hasSurveillance) return false
        if (isFree != other.isFree) return false
        if (openingHours != other.openingHours) return false
        if (comments != other.comments) return false
        if (hasControlledOpening != other.hasControlledOpening) return false
        if (availability != other.availability) return false
        if (managerName != other.managerName) return false

        return true
    }

    /**
     * number is added as it is, each Boolean adds 1 or 0 and each null adds 0. For example, id
     * hash h and name hash n give 31 * h + n before number is folded in. Int overflow wraps
     * silently, which a hash value tolerates.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + number
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (accessType?.hashCode() ?: 0)
        result = 31 * result + (lockerType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (if (hasElectricSupport) 1 else 0)
        result = 31 * result + (if (hasSurveillance) 1 else 0)
        result = 31 * result + (if (isFree) 1 else 0)
        result = 31 * result + (openingHours?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (if (hasControlledOpening) 1 else 0)
        result = 31 * result + availability.hashCode()
        result = 31 * result + (managerName?.hashCode() ?: 0)
        return result
    }

    /**
     * Every property is printed in declaration order, with absent values shown as the text null.
     */
    override fun toString(): String {
        return "Park(id=$id, name=$name, number=$number, address=$address, zipCode=$zipCode, city=$city, location=$location, accessType=$accessType, lockerType=$lockerType, status=$status, hasElectricSupport=$hasElectricSupport, hasSurveillance=$hasSurveillance, isFree=$isFree, openingHours=$openingHours, comments=$comments, hasControlledOpening=$hasControlledOpening, availability=$availability, managerName=$managerName)"
    }
}
