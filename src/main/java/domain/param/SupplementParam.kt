/*
 * Holds a supplement id, its item ids and a delivery type, each nullable.
 */
package domain.param

import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import java.util.UUID

data class SupplementParam(val id: UUID?,
                           val items: List<UUID>?,
                           val delivery: Delivery.Type?)
