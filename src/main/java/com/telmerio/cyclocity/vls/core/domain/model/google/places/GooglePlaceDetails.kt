/*
 * Serializable place details whose equality and hash depend only on placeId, so address and
 * location never affect comparisons.
 */
package com.telmerio.cyclocity.vls.core.domain.model.google.places

import model.Location
import java.io.Serializable

class GooglePlaceDetails(
    val placeId: String,
    val address: String?,
    val location: Location
) : Serializable {

    /**
     * True for the same instance or any GooglePlaceDetails with equal placeId.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || (other is GooglePlaceDetails && this.placeId == other.placeId)
    }

    override fun hashCode(): Int = placeId.hashCode()

    override fun toString(): String = "GooglePlaceDetails(placeId=$placeId, address=$address, location=$location)"
}
