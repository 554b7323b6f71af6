/*
 * Serializable pairing of an availability snapshot with a stand capacity.
 */
package com.telmerio.cyclocity.vls.core.domain.model.opendata

import java.io.Serializable

data class OpenDataStands(val availabilities: OpenDataStationAvailability,
                          val capacity: Int) : Serializable
