/*
 * Stateless helpers for the guidance's time text and for hiding views.
 */
package display

import android.view.View
import java.text.DateFormat
import java.util.Date

/**
 * How the guidance shows its times: the time left, the time of arrival, and the views it hides
 * once the rider has arrived.
 */
object GuidanceDisplay {

    /** Whole minutes, rounded up ("4 min"); an hour or more as "1 h 05". */
    fun formatDuration(seconds: Int): String {
        // Adding 59 before integer division rounds up: 61 s gives 2 min, and 3900 s gives 65 min,
        // printed as 1 h 05.
        val minutes = (seconds + 59) / 60
        return if (minutes < 60) "$minutes min" else String.format("%d h %02d", minutes / 60, minutes % 60)
    }

    /** The time of arrival when [seconds] are left from now. */
    fun arrivalTime(seconds: Int): Date = Date(System.currentTimeMillis() + seconds * 1000L)

    /**
     * Short time style, in the default locale and time zone.
     */
    fun formatTime(time: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(time)

    fun hideViews(vararg views: View) {
        // GONE also frees the views' layout space, unlike INVISIBLE.
        views.forEach { it.visibility = View.GONE }
    }
}
