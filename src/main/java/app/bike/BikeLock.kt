/*
 * Holds a lock's location and battery level, either of which may be unknown.
 */
package app.bike

import model.Location

data class BikeLock(
  val location: Location?,
  val batteryPercentage: Int?,
)
