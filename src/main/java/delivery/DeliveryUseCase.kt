/*
 * Works out which delivery options to offer. execute gathers the delivery lists of the user's
 * chosen supplements. When DeliveryRules accepts the input, it adds the offer's delivery options
 * fetched from OfferService as one more list. It then keeps one delivery per type.
 */
package delivery

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import io.reactivex.rxjava3.core.Observable
import alvelio.SubscriptionMapper
import app.service.OfferService
import app.delivery.DeliveryQuery
import javax.inject.Inject

class DeliveryUseCase @Inject constructor(
    private val repository: OfferService
) : DeliveryQuery {

    val deliveryRules: DeliveryQuery.DeliveryFilter =
        DeliveryRules()
    private val pricer: SubscriptionMapper = SubscriptionMapper

    override fun execute(input: DeliveryQuery.DeliveryInput): Observable<List<Delivery>> {
        val userChoiceDeliveries = input.userChoices.supplements.map { it.supplement.deliveries }
        val deliveriesOptions: Observable<List<List<Delivery>>> = if (deliveryRules.accepts(input)) {
            // The active offer, when present, is used for the lookup instead of the base offer.
            val offer = (input.data.activeOffer ?: input.data.offer)
            repository.getDeliveryOptions(offer.offerId)
                    .map { pricer.toDeliveries(it) }
                    .map { concatDeliveries(userChoiceDeliveries, listOf(it)) }
        } else Observable.just(userChoiceDeliveries)
        return deliveriesOptions.map { selectBestDeliveries(it) }
    }

    private fun concatDeliveries(
        deliveriesList: List<List<Delivery>>,
        lists: List<List<Delivery>>
    ): List<List<Delivery>> = deliveriesList + lists

    /**
     * A delivery is kept only if its type appears in every non-empty list. Kept deliveries are
     * grouped by type, and the highest priced one in each group wins. For example, lists [[home
     * 5], [home 3, shop 2]] drop shop and return home 5.
     */
    private fun selectBestDeliveries(lists: List<List<Delivery>>): List<Delivery> =
        lists.flatten().filter { deliveryRules.isEligible(it, lists) }
                .groupBy { it.type }
                .mapNotNull { deliveryRules.selectBest(it.value) }

    class DeliveryRules : DeliveryQuery.DeliveryFilter {
        override fun isEligible(delivery: Delivery, lists: List<List<Delivery>>): Boolean =
            lists.all { list ->
                list.isEmpty() || list.any { i -> i.type == delivery.type }
            }

        override fun selectBest(deliveries: List<Delivery>): Delivery? =
            deliveries.maxByOrNull { it.price }

        /**
         * Remote options are fetched only for battery offers or while a supplement is still
         * unfilled.
         */
        override fun accepts(input: DeliveryQuery.DeliveryInput): Boolean =
            input.data.offer.type == Offer.Type.BATTERY || input.userChoices.hasUnfilledSupplement()

    }


}
