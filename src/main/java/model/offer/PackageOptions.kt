/*
 * Groups optional package choices. Every field defaults to null, so a caller names only the ones
 * it sets.
 */
package model.offer

import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import java.util.Date

data class PackageOptions(
    val promocode: String? = null,
    val subscriptionStart: Date? = null,
    val birthDate: Date? = null,
    val bikeModelId: Long? = null,
    val paymentMethod: PaymentMethod? = null,
    val optionIds: List<Long>? = null
)
