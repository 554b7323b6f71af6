/*
 * Itinerary is a whole route made of sections, waypoints, bounds, transport, distances and
 * duration. It keeps a mutable currentLocation that starts at the middle location of the middle
 * section. Equality and hashing depend on the route Type alone.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import model.Location

import java.io.Serializable

class Itinerary(
    val id: String,
    val type: Type,
    val sections: List<Section>,
    val wayPoints: List<Location>,
    val bounds: Bounds,
    val transport: Transport,
    val distances: Distances,
    val duration: Int
) : Serializable {

    enum class Type {
        RECOMMENDED,
        BIS,
        FASTER,
        SAFER,
        DIRECT,
        RIDE,
        VISIT
    }

    var currentLocation: Location

    /**
     * Both middle values are computed once at construction; an empty sections list, or an empty
     * middle section, throws IndexOutOfBoundsException here.
     */
    private val middleSection: Section = middleElement(this.sections)
    private val middleLocation: Location = middleElement(middleSection.locations)

    /**
     * Initializers run in the order written, so this block has to stay below the middleLocation
     * declaration.
     */
    init {
        // Starts at the middle point of the middle section
        currentLocation = middleLocation
    }

    /**
     * Integer division picks the index: five elements give index 2, and four also give index 2,
     * the later of the two central ones.
     */
    private fun <T> middleElement(list: List<T>): T {
        return list[list.size / 2]
    }

    /**
     * super.equals is the identity check from Any, so any two itineraries of the same Type count
     * as equal even with different ids or sections; hashCode matches this by hashing type alone.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) || (other is Itinerary && this.type == other.type)
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    /**
     * currentLocation is left out of this text, as it is left out of equals.
     */
    override fun toString(): String {
        return "Itinerary(id=$id, type=$type, sections=$sections, wayPoints=$wayPoints, bounds=$bounds, transport=$transport, distances=$distances, duration=$duration)"
    }

}
