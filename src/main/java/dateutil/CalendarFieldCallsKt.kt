/*
 * Call-syntax wrappers that return the Calendar extension properties of the same names, except
 * that hourOfDay returns hour.
 */
package dateutil

import java.util.Calendar

// The calendar fields in the call form the self-care amount-correction screen reads them
// (endDateCalendar.year(), .hourOfDay(), ...): the same values as the properties of DateExtKt.

fun Calendar.year(): Int = year

/** Zero-based, as in Calendar. */
fun Calendar.month(): Int = month

fun Calendar.dayOfMonth(): Int = dayOfMonth

fun Calendar.hourOfDay(): Int = hour

fun Calendar.minute(): Int = minute
