/*
 * Lists eligibility outcomes: three reasons for refusal and an eligible case.
 */
package com.telmerio.cyclocity.vls.core.domain.model.account

enum class EligibilityDetails {
    OFFER_AGE_INVALID, ALREADY_VALID_SUBSCRIPTION, BATTERY_SUBSCRIPTION_INELIGIBLE, ELIGIBLE
}
