/*
 * Builds a termination case that sends only the subscription id, the user's message as the
 * comment, the qualification and the origin. The base gets null for both sub type and resolution.
 */
package com.telmerio.cyclocity.vls.core.domain.model.selfcare

import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import java.util.UUID

/**
 * Terminate a subscription, with the user's reason; the server answers with a
 * SubscriptionConditionType in "subscription_condition_status".
 */
data class SelfCareCreateCaseSubscriptionTerminate(
    val subscriptionId: UUID,
    val selfCareMessage: String,
    override val qualification: Qualification = Qualification.SUBSCRIPTION
) : SelfCareCreateCase(null, null) {

    /**
     * No trip id or station is sent; the subscription id alone identifies what is terminated.
     */
    override fun buildProcess(): Process.ProcessBuilder =
        Process.ProcessBuilder()
            .withSubscriptionId(subscriptionId)
            .withComment(selfCareMessage)
            .withQualification(qualification)
            .withOrigin(origin)

    enum class SubscriptionConditionType {
        LT_PARKING_IS_LESS_THAN_15D_AND_NOT_USED,
        LT_PARKING_IS_MORE_THAN_15D_OR_USED,
        BATTERY_SUBSCRIPTION,
        BATTERY_DUBLINBIKES_SUBSCRIPTION,
        VLD_SUBSCRIPTION
    }
}
