/*
 * Narrows an Activity to ItineraryActivity with an unchecked cast that throws ClassCastException
 * otherwise.
 */
package app.itinerary.inject

import android.app.Activity
import com.telmerio.vls.app.itinerary.ItineraryActivity

object ActivityCasts {
    fun toItineraryActivity(activity: Activity): ItineraryActivity = activity as ItineraryActivity
}
