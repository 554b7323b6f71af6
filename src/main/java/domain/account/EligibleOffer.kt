/*
 * Holds one offer an account is eligible for: its id plus optional eligibility details, with
 * value-style equality, hashing and a readable text form.
 */
package domain.account

import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails

class EligibleOffer(
        /**
         * Offer id defines the id of the offer that is eligible.
         */
        private val offerId: Long,

        /**
         * Details about the eligibility for the offer.
         */
        private val eligibilityDetails: EligibilityDetails?
) {
    fun getOfferId() = offerId
    fun getEligibilityDetails() = eligibilityDetails

    /**
     * Two offers are equal only when both the id and the details match; details are compared with
     * their own equals, and two null details count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EligibleOffer) return false

        if (offerId != other.offerId) return false
        if (eligibilityDetails != other.eligibilityDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + (eligibilityDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountEligibleOffer(offerId=$offerId, eligibilityDetails=$eligibilityDetails)"
    }


}
