/*
 * Serializable grouping of offer ids under one contract string, with target platforms, an optional
 * title and description, and a position value. Equality and hashing are hand-written over all
 * seven fields.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import com.telmerio.cyclocity.vls.core.domain.model.Platform
import java.io.Serializable

class Grouping(
        val id: Long,
        val contract: String,
        val title: String?,
        val description: String?,
        val platforms: List<Platform>,
        val offerIds: List<Long>,
        val position: Int): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Grouping) return false

        if (id != other.id) return false
        if (contract != other.contract) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (platforms != other.platforms) return false
        // Both lists compare in order, so the same offers or platforms listed in a different order
        // make two groupings unequal.
        if (offerIds != other.offerIds) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contract.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + platforms.hashCode()
        result = 31 * result + offerIds.hashCode()
        // position is an Int, and an Int's hash is its own value, so it is added directly.
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "Grouping(id=$id, contract=$contract, title=$title, " +
               "description=$description, platforms=$platforms, offerIds=$offerIds, position=$position)"
    }
}
