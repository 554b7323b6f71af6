/*
 * Builds a subscription billing case with subtype FACTURATION that always sends the subscription
 * id, the offer name and the validity period.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.Date
import java.util.UUID

/** The receipt of a subscription period was downloaded. */
data class SelfCareCreateCaseCytaNia(
    val subscription: UUID,
    val currentOffer: String?,
    val subscriptionStartDate: Date,
    val subscriptionEndDate: Date,
    override val qualification: Qualification = Qualification.SUBSCRIPTION
) : SelfCareCreateCase(SubType.FACTURATION, null) {

    /**
     * orEmpty turns a null currentOffer into an empty name, so withSubscriptionName always
     * receives a string.
     */
    override fun buildProcess(): Process.ProcessBuilder =
        Process.ProcessBuilder()
            .withQualification(qualification)
            .withSubtype(SubType.FACTURATION)
            .withSubscriptionId(subscription)
            .withSubscriptionName(currentOffer.orEmpty())
            .withSubscriptionValidityStart(subscriptionStartDate)
            .withSubscriptionValidityEnd(subscriptionEndDate)
            .withOrigin(origin)
}
