/*
 * Dagger provider step that asks the module to bind the interactor as Itineraries, and fails if
 * the module returns null.
 */
package app.itinerary.inject;

import app.itinerary.ItinerariesInteractor;

import itinerary.Itineraries;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItinerariesProvider
{
	public static Itineraries provideItineraries(
			ItineraryModule instance,
			ItinerariesInteractor itineraries)
	{
		return Preconditions.checkNotNullFromProvides(instance.bindLoadItineraries(itineraries));
	}
}
