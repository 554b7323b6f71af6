/*
 * Holds the nullable station, stand and bike numbers for releasing a bike, plus a nullable
 * TypeFrom kind from the enum below.
 */
package com.telmerio.cyclocity.vls.core.domain.model.trip

data class ReleaseBikeRequest(
    val stationNumber: Int?,
    val standNumber: Int?,
    val bikeNumber: Int?,
    val typeFrom: TypeFrom?
) {
    enum class TypeFrom {
        UNKNOWN,
        STATION_WITH_CREDENTIALS,
        STATION_WITH_BADGE,
        WEB,
        SYSTEM,
        SMARTPHONE,
        CARD
    }
}
