/*
 * Promo code data tied to an offer, a badge and the rewards spent.
 */
package rewards2

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge

data class RewardPromoCode(
    val promoCode: String,
    val offerId: Long,
    val badgeId: Long,
    val badgeType: Badge.Type,
    val rewardsSpent:Int
)
