package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class ItineraryFragmentDependencyProvider implements Provider
{
	public static ItineraryView provideItineraryFragmentDependency(
			ItineraryModule instance,
			ItineraryFragment fragment)
	{
		// The fragment itself serves as the ItineraryView, so the view shares the fragment's
		// lifetime.
		return ProvisionChecks.checkNotNull(instance.bindItineraryView(fragment));
	}
}
