/*
 * Pairs a non-null Trip with an optional PeriodItem and optional start and end OpenDataStation
 * details. Serializing it needs each referenced object to be serializable too.
 */
package com.telmerio.cyclocity.vls.core.domain.model.trip

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

import java.io.Serializable

data class TripItem(
    val origin: Trip,
    val periodItem: PeriodItem?,
    val startStation: OpenDataStation?,
    val endStation: OpenDataStation?
) : Serializable
