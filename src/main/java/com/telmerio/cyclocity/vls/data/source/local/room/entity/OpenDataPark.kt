/*
 * A parking record with number, contract, location and availability. Its nullable status, when
 * present, is stored by enum name.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import model.Availability
import model.Location

data class OpenDataPark(
    val number: Int,
    val contractName: String,
    val name: String,
    val status: Status?,
    val location: Location,
    val hasSurveillance: Boolean,
    val isFree: Boolean,
    val availability: Availability
) {

    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
