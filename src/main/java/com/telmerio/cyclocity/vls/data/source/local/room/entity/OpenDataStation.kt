/*
 * A station record with location, connection and overflow flags, and stand counts for total, main
 * and optional overflow stands. A non-null status is stored by name, so only OPEN or CLOSED can be
 * read back.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import model.Location
import model.OpenDataStands
import model.StationShapeEntity
import java.util.Date

data class OpenDataStation(
    val id: Long,
    val contractName: String?,
    val name: String,
    val address: String?,
    val location: Location,
    val isBanking: Boolean,
    val isBonus: Boolean,
    val status: Status?,
    val lastUpdate: Date?,
    val isConnected: Boolean,
    val hasOverflow: Boolean,
    val shapeOpenData: StationShapeEntity?,
    val totalStands: OpenDataStands,
    val mainStands: OpenDataStands,
    val overflowStands: OpenDataStands?
) {

    enum class Status {
        OPEN,
        CLOSED
    }
}
