package dateutil

import java.util.Calendar
import java.util.Date

/**
 * This date as a Calendar of the default time zone and locale.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }
