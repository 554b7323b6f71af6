/*
 * Serializable delivery choice listed in a Supplement's deliveries: an optional HOME or SHOP type,
 * a nullable order, a price and an optional optionGhost.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.supplements

import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import java.io.Serializable

data class Delivery(val type: Type?,
                    val order: Int?,
                    val price: Double,
                    val optionGhost: Option?) : Serializable {
    enum class Type {
        HOME, SHOP
    }
}
