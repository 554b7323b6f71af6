/*
 * Sets the fragment's presenter field directly, so that field must be public; a null presenter is
 * stored unchecked.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

public final class ItineraryFragmentPresenterInjector
{
	public static void injectPresenter(ItineraryFragment instance, ItineraryPresenterView presenter)
	{
		instance.presenter = presenter;
	}
}
