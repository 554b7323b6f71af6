/*
 * Builds the trip amount-dispute case. The trip, subscription and sale ids, the qualification and
 * the origin are always sent; each optional field is added only when it is set.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.Date
import java.util.UUID

/**
 * "I disagree with the amount" of a trip sale. Filed solved (no anomaly found) from the detail
 * screen, or unsolved with the corrected arrival station or time, when the server answers with an
 * IncidentType.
 */
data class SelfCareCreateCaseAmountDisagree(
    val tripId: UUID,
    val subscriptionId: UUID,
    val saleId: UUID,
    val endStationId: Long? = null,
    val endDate: Date? = null,
    val status: Status? = null,
    override val qualification: Qualification = Qualification.TRIP,
    override val subType: SubType? = SubType.FACTURATION,
    override val resolution: Resolution? = null,
    val subject: Subject? = null
) : SelfCareCreateCase(subType, resolution) {

    override fun buildProcess(): Process.ProcessBuilder {
        val builder = Process.ProcessBuilder()
            .withTripId(tripId)
            .withSubscriptionId(subscriptionId)
            .withSaleId(saleId)
            .withQualification(qualification)
            .withOrigin(origin)
        // Null optionals add nothing. For example, a case built with only the three ids and the
        // defaults sends qualification TRIP and subtype FACTURATION, with no station, date,
        // status, resolution or subject.
        endStationId?.let { builder.withArrivalStationNumber(it) }
        endDate?.let { builder.withEndDate(it) }
        status?.let { builder.withStatus(it) }
        // subType defaults to FACTURATION but can be passed as null, and then no subtype is sent.
        subType?.let { builder.withSubtype(it) }
        resolution?.let { builder.withResolution(it) }
        subject?.let { builder.withSubject(it) }
        return builder
    }

    /** The verdict of an unsolved amount case, in the process result "incident_type". */
    enum class IncidentType {
        NOT_PAID_AND_TECHNICAL_INCIDENT,
        PAID_AND_TECHNICAL_INCIDENT,
        NOT_PAID_AND_POORLY_HANGED_BIKE,
        NOT_PAID_AND_NO_INCIDENT,
        PAID_AND_POORLY_HANGED_BIKE,
        PAID_AND_NO_INCIDENT,
        NO_COMMERCIAL_GESTURE
    }
}
