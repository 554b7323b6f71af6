/*
 * Contract for an injector that fills an ItineraryFragment's injected members.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

public interface ItineraryFragmentMembersInjector
{
	void injectFragment(ItineraryFragment fragment);
}
