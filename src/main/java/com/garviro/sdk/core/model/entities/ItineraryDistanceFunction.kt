/*
 * Sums the distance of every leg in the itinerary on each call, starting from 0.0, so an itinerary
 * with no legs gives 0.0.
 */
package com.garviro.sdk.core.model.entities

internal class ItineraryDistanceFunction(
    private val itinerary: ItineraryData
) : () -> Double {
    override fun invoke(): Double = itinerary
        .legs
        .fold(0.0) { acc, leg ->
            acc + leg.distance
        }
}
