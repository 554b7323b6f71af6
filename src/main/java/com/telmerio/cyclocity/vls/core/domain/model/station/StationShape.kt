/*
 * Wraps a station outline as a list of vertices. Equality and hash come from the list, so the same
 * points in another order make a different shape.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import model.Location
import java.io.Serializable

class StationShape(
  private val vertices: List<Location>
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StationShape) return false

    if (vertices != other.vertices) return false

    return true
  }

  override fun hashCode(): Int {
    return vertices.hashCode()
  }

  override fun toString(): String {
    return "StationShape(" +
      "vertices=$vertices" +
      ")"
  }
}
