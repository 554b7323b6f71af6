/*
 * Pairs a station's main and overflow availability, comparing, hashing and printing both through
 * their own methods, so equality is decided down to the individual bike counts.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationAvailabilities(
  val main: StationAvailability,
  val overflow: StationAvailability
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StationAvailabilities) return false

    if (main != other.main) return false
    if (overflow != other.overflow) return false

    return true
  }

  override fun hashCode(): Int {
    var result = main.hashCode()
    result = 31 * result + overflow.hashCode()
    return result
  }

  override fun toString(): String {
    return "StationAvailabilities(" +
      "main=$main, " +
      "overflow=$overflow" +
      ")"
  }
}
