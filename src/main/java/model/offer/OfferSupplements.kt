/*
 * Carries the choices gathered for an offer: supplements with items, promo code, start and birth
 * dates, payment method, delivery type, bike model and renewal. Every field is nullable, so any of
 * them may be unset.
 */
package model.offer

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import java.util.Date

data class OfferSupplements(
    val supplements: List<SupplementWithItems>?,
    val promocode: String?,
    val subscriptionStart: Date?,
    val birthDate: Date?,
    val paymentMethod: PaymentMethod?,
    val deliveryType: Delivery.Type?,
    val bikeModelId: Long?,
    val renewal: Boolean?
)
