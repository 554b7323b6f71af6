/*
 * Exposes the itinerary fragment as an ItineraryView by passing it to the module's
 * bindItineraryView, then checks that the returned view is not null.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryFragmentDependencyProvider
{
	public static ItineraryView provideItineraryFragmentDependency(
			ItineraryModule instance,
			ItineraryFragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(instance.bindItineraryView(fragment));
	}
}
