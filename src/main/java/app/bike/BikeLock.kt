package app.bike

import com.telmerio.cyclocity.vls.core.domain.model.map.Location

/**
 * Both fields are nullable, so lock position and charge may be unknown.
 */
data class BikeLock(
  val location: Location?,
  val batteryPercentage: Int?,
)
