/*
 * Builds a billing case holding only the qualification, the FACTURATION subtype, the given
 * resolution and the origin; the resolution is also passed to the base class.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process

/** The outcome of settling an unpaid balance (SETTLE_PAYMENT or SETTLE_PAYMENT_KO). */
data class SelfCareCreateCaseRegularizePayment(
    override val resolution: Resolution,
    override val qualification: Qualification = Qualification.TRIP
) : SelfCareCreateCase(SubType.FACTURATION, resolution) {

    /**
     * No trip or subscription id is sent.
     */
    override fun buildProcess(): Process.ProcessBuilder =
        Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(SubType.FACTURATION)
            .withResolution(resolution)
            .withOrigin(origin)
}
