/*
 * Reports, for each offerId, whether the account is eligible, with an optional EligibilityDetails
 * value giving the reason.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class AccountEligibleOffer (
    @JsonProperty("offerId") val offerId : Long,
    @JsonProperty("eligible") val eligible : Boolean,
    @JsonProperty("eligibilityDetails") val eligibilityDetails : EligibilityDetails?
)
