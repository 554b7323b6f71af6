/*
 * Serializable counts of stands and bikes, with separate mechanical, electrical, internal-battery,
 * removable-battery and cargo bike counts; nothing here checks that they add up.
 */
package com.telmerio.cyclocity.vls.core.domain.model.opendata

import java.io.Serializable

data class OpenDataStationAvailability(val stands: Int,
                                       val bikes: Int,
                                       val mechanicalBikes: Int,
                                       val electricalBikes: Int,
                                       val electricalInternalBatteryBikes: Int,
                                       val electricalRemovableBatteryBikes: Int,
                                       val cargoBikes: Int) : Serializable
