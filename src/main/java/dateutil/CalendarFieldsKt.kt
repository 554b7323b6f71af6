package dateutil

import java.util.Calendar

/**
 * Sets the second field of the calendar.
 */
fun Calendar.setSecond(second: Int) = set(Calendar.SECOND, second)

/**
 * Sets the millisecond field of the calendar.
 */
fun Calendar.setMillisecond(millisecond: Int) = set(Calendar.MILLISECOND, millisecond)
