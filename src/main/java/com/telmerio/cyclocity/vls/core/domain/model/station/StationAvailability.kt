/*
 * Joins a free-stand count with the bike counts, and equality needs both to match. The hash is 31
 * times stands plus the bike hash, so stands 5 and a bike hash of 7 give 162.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationAvailability(
  val stands: Int,
  val bikes: DalleLioAvailability
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StationAvailability) return false

    if (stands != other.stands) return false
    if (bikes != other.bikes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = stands
    result = 31 * result + bikes.hashCode()
    return result
  }

  override fun toString(): String {
    return "StationAvailability(" +
      "stands=$stands, " +
      "bikes=$bikes" +
      ")"
  }
}
