/*
 * The two travel modes an Itinerary's transport property can take.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

enum class Transport {
    PEDESTRIAN,
    BIKE
}
