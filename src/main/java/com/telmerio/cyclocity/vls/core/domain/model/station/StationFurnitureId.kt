/*
 * Identifies station furniture by three short codes compared as values. In hashCode each Short is
 * added to an Int and the result stays an Int, so country 1, agency 2 and district 3 give 1, then
 * 33, then 1026.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationFurnitureId(
  private val country: Short,
  private val agency: Short,
  private val district: Short
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StationFurnitureId) return false

    if (country != other.country) return false
    if (agency != other.agency) return false
    if (district != other.district) return false

    return true
  }

  override fun hashCode(): Int {
    var result = country.toInt()
    result = 31 * result + agency
    result = 31 * result + district
    return result
  }

  override fun toString(): String {
    return "StationFurnitureId(" +
      "country=$country, " +
      "agency=$agency, " +
      "district=$district" +
      ")"
  }
}
