/*
 * Combines the itineraries and instructions into one ItineraryDependencies through the module, so
 * both must be obtained first. A null result is rejected.
 */
package app.itinerary.inject;

import itinerary.Itineraries;
import itinerary.ItineraryInstructions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryCombinedDependencyProvider
{
	public static ItineraryDependencies provideItineraryCombinedDependency(
			ItineraryModule instance,
			Itineraries itineraries,
			ItineraryInstructions instructions)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideItineraryDependencies(itineraries, instructions));
	}
}
