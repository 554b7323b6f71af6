/*
 * Lists the values that the eligibilityDetails field of AccountEligibleOffer can take.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

enum class EligibilityDetails {
    OFFER_AGE_INVALID,
    ALREADY_VALID_SUBSCRIPTION,
    BATTERY_SUBSCRIPTION_INELIGIBLE,
    ELIGIBLE
}
