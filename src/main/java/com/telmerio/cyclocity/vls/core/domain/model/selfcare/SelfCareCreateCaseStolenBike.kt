/*
 * Builds the theft case from the required qualification, sub type, resolution and comment; type is
 * passed to the base as its subType. The trip and subscription ids are added only when known.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * A stolen bike: the kind of theft and the user's description; the police report and other
 * documents go as proofIds once uploaded.
 */
data class SelfCareCreateCaseStolenBike(
    override val qualification: Qualification,
    val type: SubType,
    override val resolution: Resolution,
    val comment: String,
    val tripId: UUID?,
    val subscriptionId: UUID?,
    val proofIds: List<UUID> = emptyList()
) : SelfCareCreateCase(type, resolution) {

    override fun buildProcess(): Process.ProcessBuilder {
        // The proof ids always go through withProofIdsSeparated, including the default empty list
        // when nothing has been uploaded.
        val builder = Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(type)
            .withResolution(resolution)
            .withComment(comment)
            .withProofIdsSeparated(proofIds)
            .withOrigin(origin)
        tripId?.let { builder.withTripId(it) }
        subscriptionId?.let { builder.withSubscriptionId(it) }
        return builder
    }
}
