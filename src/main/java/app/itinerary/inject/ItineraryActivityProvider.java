/*
 * Converts a plain Activity to an ItineraryActivity through ActivityCasts and throws on a null
 * result, so callers receive a non-null activity.
 */
package app.itinerary.inject;

import android.app.Activity;

import com.telmerio.vls.app.itinerary.ItineraryActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ItineraryActivityProvider
{
	public static ItineraryActivity provideItineraryActivity(Activity activity)
	{
		return Preconditions.checkNotNullFromProvides(ActivityCasts.INSTANCE.toItineraryActivity(activity));
	}
}
