/*
 * One reward configuration entry for a contract, with an i18n key, an on/off flag and an integer
 * reward; both nested enums include an UNKNOWN constant.
 */
package com.telmerio.cyclocity.vls.domain.model.rewards

import java.util.UUID

data class Configuration(
    val id: UUID?,
    val contractName: String,
    val name: Name?,
    val type: Type?,
    val i18nKey: String,
    val enable: Boolean,
    val reward: Int
) {
    /**
     * Name and type are nullable, so an entry may carry neither.
     */
    enum class Name { START_STATION_FULL, END_STATION_EMPTY, RATE_BIKE, START_TRIP_OVERFLOW, TRIP_BONUS, MIGRATE_BONUS, CURRENCY, PROMOCODE, BIKE_BOOKING, UNKNOWN }
    enum class Type { RULE, VALUATION, UNKNOWN }
}
