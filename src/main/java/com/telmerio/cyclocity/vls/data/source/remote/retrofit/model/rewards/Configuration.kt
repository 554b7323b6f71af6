/*
 * Describes one reward setting for a contract: an i18n key, an enabled flag, an integer reward,
 * and optional id, name and type.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class Configuration(
    @JsonProperty("id")
    val id: UUID?,
    @JsonProperty("contractName")
    val contractName: String,
    @JsonProperty("name")
    val name: Name?,
    @JsonProperty("type")
    val type: Type?,
    @JsonProperty("i18nKey")
    val i18nKey: String,
    @JsonProperty("enable")
    val enable: Boolean,
    @JsonProperty("reward")
    val reward: Int,
) {
    /**
     * Both nested enums list the allowed values for the name and type fields, and each includes
     * UNKNOWN as its own constant.
     */
    enum class Name {
        START_STATION_FULL,
        END_STATION_EMPTY,
        RATE_BIKE,
        START_TRIP_OVERFLOW,
        TRIP_BONUS,
        MIGRATE_BONUS,
        CURRENCY,
        PROMOCODE,
        BIKE_BOOKING,
        UNKNOWN
    }

    enum class Type {
        RULE,
        VALUATION,
        UNKNOWN
    }
}
