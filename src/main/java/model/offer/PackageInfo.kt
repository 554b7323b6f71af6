package model.offer

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import java.util.Date

data class PackageInfo(
    val campaignId: Long?,
    val campaignType: Campaign.Type?,
    val offerId: Long,
    val subtypeKiwiId: Long,
    val initialPrice: Double,
    val reductionAmount: Double,
    val finalPrice: Double,
    val subscriptionEndDate: Date?,
    val paymentMethods: List<PaymentMethod>,
    /** False when the package was priced for a badge the offer no longer accepts (part: subscribe). */
    val isBadgeValid: Boolean = true
) {
  /**
   * This is an exact comparison, so any nonzero amount, even a negative or tiny one, counts as a
   * reduction.
   */
  val hasReduction = reductionAmount != 0.0
}
