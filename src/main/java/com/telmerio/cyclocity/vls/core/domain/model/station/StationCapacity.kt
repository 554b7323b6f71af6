/*
 * Keeps main and overflow capacity private and exposes only value equality, a hash and a text
 * form. The hash is 31 times main plus overflow, so main 10 and overflow 2 give 312.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationCapacity(
  private val main: Int,
  private val overflow: Int
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StationCapacity) return false

    if (main != other.main) return false
    if (overflow != other.overflow) return false

    return true
  }

  override fun hashCode(): Int {
    var result = main
    result = 31 * result + overflow
    return result
  }

  override fun toString(): String {
    return "StationCapacity(" +
      "main=$main, " +
      "overflow=$overflow" +
      ")"
  }
}
