/*
 * Holds the mutable state of one purchase selection: shop or park, label, code, quantity, date,
 * delivery, options, supplements and an applied badge, plus flags and derived checks. Options and
 * supplements change only through selectOption and selectSupplement, which first drop any entries
 * the new one conflicts with and then append it when selected. applyBadge sets badge to the
 * offer's first badge valid at the current time, limited to the purchased subscription's badge
 * when one is given. The badge checks read that field.
 */
package alvelio

import sc.DeprecatedDocument
import app.supplement.ui.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import java.util.Calendar
import java.util.Date

class AlveLio {

    /**
     * Walks offer.badges in order and returns the first one valid now. With a purchased item, only
     * the badge whose id equals its subscription's badgeId can match. Returns null for an empty
     * list or when nothing matches.
     */
    private fun findActiveBadge(offer: Offer, purchased: PeriodItem?): Badge? {
        val now = Calendar.getInstance()
        for (badge in offer.badges) {
            if (purchased == null || badge.id == purchased.subscription.badgeId) {
                if (badge.isValidOn(now)) {
                    return badge
                }
            }
        }
        return null
    }

    fun hasExternalBadge(): Boolean = badge?.type == Badge.Type.EXTERNAL

    /**
     * True as soon as one selected supplement has at least one delivery, and false for an empty
     * selection.
     */
    fun hasUnfilledSupplement(): Boolean = supplements.any { it.supplement.deliveries.isNotEmpty() }

    // Drops the options of the same type (or the same option when byType is false) before adding the new one.
    fun selectOption(option: Option, selected: Boolean, byType: Boolean = true) {
        options = options.filter {
            if (byType) it.type != option.type else it.id != option.id
        }

        if (selected) {
            options = options + option
        }
    }

    // Mandatory and single-choice supplements replace every earlier selection of the same supplement.
    fun selectSupplement(supplement: SupplementItem, selected: Boolean) {
        supplements = supplements.filter {
            if (it.supplement != supplement.supplement) {
                true
            } else {
                // Example: selecting a second item for a ONE supplement removes the first whatever
                // its origin. For counts other than MANDATORY and ONE, only the item with the same
                // origin is replaced, so one supplement can stay selected from two origins.
                when (it.supplement.count) {
                    Supplement.Count.MANDATORY -> false
                    Supplement.Count.ONE -> false
                    else -> it.origin != supplement.origin
                }
            }
        }

        if (selected) {
            supplements = supplements + supplement
        }
    }

    fun applyBadge(offer: Offer, subscription: PeriodItem?) {
        badge = findActiveBadge(offer, subscription)
    }

    var shop: Shop? = null
    var park: Park? = null

    var label: String? = null
    var code: String? = null

    var quantity: Int? = null

    var allowed: Boolean = false
    var pending: Boolean = false
    var enabled: Boolean = false

    var date: Date? = null

    var badge: Badge? = null
    var delivery: Delivery? = null

    /**
     * The private setters mean outside code can change options and supplements only through the
     * select methods, which apply the replacement rules.
     */
    var options: List<Option> = emptyList()
        private set
    var supplements: List<SupplementItem> = emptyList()
        private set
    var items: List<DeprecatedDocument> = emptyList()

    val isOwnerBadge: Boolean get() = badge?.type == Badge.Type.OWNER
    val isHomeDelivery: Boolean get() = delivery?.type == Delivery.Type.HOME
    val isShopDelivery: Boolean get() = delivery?.type == Delivery.Type.SHOP
}
