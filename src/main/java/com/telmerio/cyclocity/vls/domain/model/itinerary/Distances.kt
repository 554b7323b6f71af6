/*
 * Splits an itinerary's length into recommended, discouraged and normal metres, with the total
 * given separately. For example, 300 recommended out of 1200 gives a percentage of 25, and integer
 * division turns 1 out of 3 into 33.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import java.io.Serializable

/**
 * Metres of an itinerary by kind of road.
 */
data class Distances(
    val recommended: Int,
    val discouraged: Int,
    val normal: Int,
    val total: Int
) : Serializable {

    /** Share of recommended roads, in whole percent (0 when the total is 0). */
    val percentage: Int get() = if (total > 0) recommended * 100 / total else 0

    val meters: Int get() = total
}
