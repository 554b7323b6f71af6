/*
 * Binds the InstructionsInteractor as ItineraryInstructions through the module and fails
 * immediately on a null binding. Its return type matches the instructions parameter of
 * ItineraryCombinedDependencyProvider.
 */
package app.itinerary.inject;

import app.itinerary.InstructionsInteractor;

import itinerary.ItineraryInstructions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryInstructionsProvider
{
	public static ItineraryInstructions provideItineraryInstructions(
			ItineraryModule instance,
			InstructionsInteractor instructions)
	{
		return Preconditions.checkNotNullFromProvides(instance.bindLoadInstructions(instructions));
	}
}
