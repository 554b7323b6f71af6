package app.itinerary.inject;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

import javax.inject.Provider;

import provision.ProvisionChecks;

public final class ItineraryFragmentProvider implements Provider
{
	public static ItineraryFragment provideItineraryFragment(Fragment fragment)
	{
		// Fails fast if the cast yields null, so injected consumers never receive a missing
		// itinerary fragment.
		return ProvisionChecks.checkNotNull(FragmentCasts.instance.toItineraryFragment(fragment));
	}
}
