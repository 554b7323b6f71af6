/*
 * Supplies the main itinerary map item from the activity's arrival point through the module, and
 * throws if the module returns null.
 */
package app.itinerary.inject;

import com.telmerio.vls.app.itinerary.ItineraryActivity;
import com.telmerio.vls.app.map.model.MapItem;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryMapItemProvider
{
	public static MapItem provideItineraryMapItem(ItineraryModule instance, ItineraryActivity activity)
	{
		return Preconditions.checkNotNullFromProvides(instance.provideArrivalPoint(activity));
	}
}
