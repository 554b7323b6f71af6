/*
 * Bundles the itinerary and instruction loaders into one object, built in ItineraryModule.
 */
package app.itinerary.inject

import itinerary.ItineraryInstructions
import itinerary.Itineraries

interface ItineraryDependencies {
    val loadItineraries: Itineraries
    val loadInstructions: ItineraryInstructions
}
