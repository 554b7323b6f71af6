/*
 * Holds one bike station read from the open data JSON: its identifiers, location, status, last
 * update time, and stand data split into total, main and overflow stands. Only number,
 * contractName, hasOverflow, totalStands and mainStands are non-nullable. Every other field may be
 * null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Data representation of open data API response
 */
data class OpenDataStation(
    @JsonProperty("number") val number: Long
    , @JsonProperty("contractName") val contractName: String
    , @JsonProperty("name") val name: String?
    , @JsonProperty("address") val address: String?
    , @JsonProperty("position") val position: OpenDataPosition?
    , @JsonProperty("banking") val isBanking: Boolean?
    , @JsonProperty("bonus") val isBonus: Boolean?
    , @JsonProperty("status") val status: Status?
    , @JsonProperty("last_update") val lastUpdate: Date?
    , @JsonProperty("connected") val isConnected: Boolean?
    , @JsonProperty("overflow") val hasOverflow: Boolean
    , @JsonProperty("shape") val shape: OpenDataStationShape?
    , @JsonProperty("totalStands") val totalStands: OpenDataStands
    , @JsonProperty("mainStands") val mainStands: OpenDataStands
    , @JsonProperty("overflowStands") val overflowStands: OpenDataStands?
) {
    /**
     * Jackson matches the "status" string to these constants by name, and only OPEN and CLOSED are
     * declared.
     */
    enum class Status {
        OPEN, CLOSED
    }
}
