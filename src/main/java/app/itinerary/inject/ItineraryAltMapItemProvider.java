/*
 * Supplies the alternative itinerary map item by asking the module for the activity's departure
 * point, and rejects a null result.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryActivity;
import com.telmerio.vls.app.map.model.MapItem;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryAltMapItemProvider
{
	public static MapItem provideAltItineraryMapItem(ItineraryModule instance, ItineraryActivity activity)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideDeparturePoint(activity));
	}
}
