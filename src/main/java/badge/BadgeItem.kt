/*
 * Pairs a badge with an optional, replaceable logo document; badge simply returns origin.
 */
package badge

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import domain.account.Document

data class BadgeItem(
    val origin: Badge,
    var logo: Document?
) {
    val badge: Badge get() = origin
}
