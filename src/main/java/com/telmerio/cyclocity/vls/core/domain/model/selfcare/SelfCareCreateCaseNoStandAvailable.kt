/*
 * Builds the no-stand case, where every field except actionName is required. buildProcess forwards
 * each field unconditionally, with the checked station sent as the arrival station number.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/** "No stand available" during a trip: the station checked and what was done (a VIA or not). */
data class SelfCareCreateCaseNoStandAvailable(
    override val qualification: Qualification,
    override val subType: SubType,
    override val resolution: Resolution,
    val status: Status,
    val tripId: UUID,
    val subscriptionId: UUID,
    val stationId: Long,
    val subject: Subject,
    val actionName: ActionName? = null
) : SelfCareCreateCase(subType, resolution) {

    /**
     * actionName goes to withActionName even when it is null, whereas the other cases skip null
     * fields with let.
     */
    override fun buildProcess(): Process.ProcessBuilder =
        Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(subType)
            .withResolution(resolution)
            .withStatus(status)
            .withTripId(tripId)
            .withSubscriptionId(subscriptionId)
            .withArrivalStationNumber(stationId)
            .withSubject(subject)
            .withActionName(actionName)
            .withOrigin(origin)
}
