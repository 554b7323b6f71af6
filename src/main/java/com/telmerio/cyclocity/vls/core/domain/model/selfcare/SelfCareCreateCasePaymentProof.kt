/*
 * Builds a trip billing case that always sends the qualification, the FACTURATION subtype and the
 * origin; the trip, subscription and station are added only when present.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/** The proof of payment of a trip was downloaded. */
data class SelfCareCreateCasePaymentProof(
    val trip: UUID?,
    val subscription: UUID?,
    val startStation: Long?,
    override val qualification: Qualification = Qualification.TRIP
) : SelfCareCreateCase(SubType.FACTURATION, null) {

    override fun buildProcess(): Process.ProcessBuilder {
        val builder = Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(SubType.FACTURATION)
            .withOrigin(origin)
        trip?.let { builder.withTripId(it) }
        subscription?.let { builder.withSubscriptionId(it) }
        // The start station is sent through the arrival station number field, the only station
        // field these builders set.
        startStation?.let { builder.withArrivalStationNumber(it) }
        return builder
    }
}
