/*
 * Builds a new Graph on every call from a one-element list holding the itinerary's segmented form.
 */
package com.garviro.sdk.core.model.entities

import com.garviro.sdk.core.internal.model.entities.graph.Graph

internal class ItineraryGraphFunction(
    private val itinerary: ItineraryData
) : () -> Graph {
    override fun invoke(): Graph {
        return Graph.create(listOf(itinerary.segmentedItinerary))
    }
}
