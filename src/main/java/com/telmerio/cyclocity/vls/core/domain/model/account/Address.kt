/*
 * Holds a postal address made of nullable parts and compares by value over all five fields. At
 * construction it also records whether the required parts are present.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

import java.io.Serializable

class Address(
    val street: String?,
    val complement: String?,
    val city: String?,
    val zipCode: String?,
    val country: String?,
) : Serializable {

    /**
     * True only when street, zip code, city and country are all non-null and non-blank; complement
     * is never required. It is computed once, which stays correct because every field is
     * read-only.
     */
    val isFilled: Boolean = !street.isNullOrBlank() && !zipCode.isNullOrBlank()
            && !city.isNullOrBlank() && !country.isNullOrBlank()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (street != other.street) return false
        if (complement != other.complement) return false
        if (city != other.city) return false
        if (zipCode != other.zipCode) return false
        if (country != other.country) return false

        return true
    }

    /**
     * Null parts hash as 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = street?.hashCode() ?: 0
        result = 31 * result + (complement?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Address(street=$street, complement=$complement, city=$city, zipCode=$zipCode, country=$country)"
    }
}
