/*
 * Holds one itinerary leg's type, points and optional station name. points and geometry both
 * return the same locations list, and steps is the only field that can change after construction.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import model.Location
import java.io.Serializable

/**
 * One leg of an itinerary: ridden on a bike or walked, along its points; name is the bike-sharing
 * station the leg starts from, when there is one.
 */
class Section(
    val type: Type,
    val locations: List<Location>,
    val name: String?
) : Serializable {

    /** The points of the leg, as the map draws them. */
    val points: List<Location> get() = locations

    val geometry: List<Location> get() = locations

    /** The guidance steps along this leg, filled in once the itinerary's instructions are loaded. */
    var steps: List<Step> = emptyList()

    enum class Type {
        BIKE,
        PEDESTRIAN
    }

    /**
     * Prints the number of points rather than the points themselves, and leaves steps out.
     */
    override fun toString(): String = "Section(type=$type, points=${locations.size}, name=$name)"
}
