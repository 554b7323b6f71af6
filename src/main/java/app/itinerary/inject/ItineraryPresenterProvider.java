/*
 * Exposes the concrete ItineraryPresenter as the ItineraryPresenterView interface through the
 * module and rejects a null result. ItineraryFragmentPresenterInjector assigns this type.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryPresenterProvider
{
	public static ItineraryPresenterView provideItineraryPresenter(
			ItineraryModule instance,
			ItineraryPresenter presenter)
	{
		return Preconditions.checkNotNullFromProvides(instance.bindItineraryPresenterView(presenter));
	}
}
