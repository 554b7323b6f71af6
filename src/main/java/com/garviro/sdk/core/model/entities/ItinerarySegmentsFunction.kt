/*
 * Flattens the segments of every leg, in leg order, into one new list each time it is invoked.
 */
package com.garviro.sdk.core.model.entities

internal class ItinerarySegmentsFunction(
    private val itinerary: ItineraryData
) : () -> List<Any> {
    override fun invoke(): List<Any> = itinerary
        .legs
        .flatMap { it.segments }
}
