/*
 * Builds the already-returned case from the trip, station and subscription ids, all required and
 * always sent, with the station sent as the arrival station number.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * "I already returned my bike" at a station; the server answers with an IncidentType in
 * "incident_type".
 */
data class SelfCareCreateCaseVelviLor(
    val tripId: UUID,
    val stationId: Long,
    val subscriptionId: UUID,
    override val qualification: Qualification = Qualification.TRIP
) : SelfCareCreateCase(null, null) {

    override fun buildProcess(): Process.ProcessBuilder =
        Process.ProcessBuilder()
            .withTripId(tripId)
            .withArrivalStationNumber(stationId)
            .withSubscriptionId(subscriptionId)
            .withQualification(qualification)
            .withOrigin(origin)

    /**
     * A smaller verdict set than the amount case's IncidentType, with no split into paid and not
     * paid.
     */
    enum class IncidentType { TECHNICAL_INCIDENT, POORLY_HANGED_BIKE, NO_INCIDENT }
}
