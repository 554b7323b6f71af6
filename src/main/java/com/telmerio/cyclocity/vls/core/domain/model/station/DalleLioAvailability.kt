/*
 * Holds four bike counts and gives them value equality, a hash and a readable text form. It is
 * Serializable so it can be serialized as part of a StationAvailability.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class DalleLioAvailability(
  val mechanical: Int,
  private val electrical: Int,
  val electricalRemovableBattery: Int,
  val electricalInternalBattery: Int
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DalleLioAvailability) return false

    if (mechanical != other.mechanical) return false
    if (electrical != other.electrical) return false
    if (electricalRemovableBattery != other.electricalRemovableBattery) return false
    if (electricalInternalBattery != other.electricalInternalBattery) return false

    return true
  }

  /**
   * Starts from mechanical and folds in each later count as 31 times the running value plus the
   * count. For example, counts 1, 2, 3 and 4 give 1, 33, 1026, then 31810.
   */
  override fun hashCode(): Int {
    var result = mechanical
    result = 31 * result + electrical
    result = 31 * result + electricalRemovableBattery
    result = 31 * result + electricalInternalBattery
    return result
  }

  override fun toString(): String {
    return "DalleLioAvailability(" +
      "mechanical=$mechanical, " +
      "electrical=$electrical, " +
      "electricalRemovableBattery=$electricalRemovableBattery, " +
      "electricalInternalBattery=$electricalInternalBattery" +
      ")"
  }
}
