/*
 * Narrows a generic Fragment to an ItineraryFragment through FragmentCasts, and throws instead of
 * returning null if the cast helper yields null.
 */
package app.itinerary.inject;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryFragmentProvider
{
	public static ItineraryFragment provideItineraryFragment(Fragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(FragmentCasts.INSTANCE.toItineraryFragment(fragment));
	}
}
