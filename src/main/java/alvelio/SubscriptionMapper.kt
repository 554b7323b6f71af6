/*
 * Turns the subscription flow's offer data and user choices into request objects: a repriced
 * package, payment options, subscription supplements, a process builder and its process type. The
 * pricing and option builders read a SubscriptionPaymentInput, while the process builders read a
 * ConfirmSubscriptionInput. Both date-resolving builders share resolveDate, and both supplement
 * builders group items by supplement the same way. The object holds no state, so its methods may
 * be called in any order.
 */
package alvelio

import app.subscribe.tracking.ConfirmSubscriptionUseCase
import app.subscribe.tracking.SubscribeUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import app.supplement.ui.SupplementItem
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.SupplementWithItems
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import dateutil.isInPast
import domain.param.SupplementParam as SupplementParam2
import java.util.Date
import model.offer.OfferSupplements as OfferSupplements2
import model.offer.PackageInfo as PackageInfo2
import model.offer.PackageOptions as PackageOptions2

object SubscriptionMapper {

    /**
     * Groups items by supplement, keeping first-seen order, so items A1, B1, A2 give A with the
     * origin ids of A1 and A2, then B with B1's; an empty list gives an empty list.
     */
    private fun buildSupplements(supplements: List<SupplementItem>): List<SupplementWithItems> {
        return supplements.groupBy { it.supplement }
                .map { (supplement, item) ->
                    SupplementWithItems(supplement.id, item.map { it.origin.id })
                }
    }

    /**
     * Same grouping as buildSupplements, but every param carries the one delivery type, null when
     * no delivery was chosen.
     */
    private fun buildDeliveries(supplements: List<SupplementItem>, delivery: Delivery?): List<SupplementParam2> {
        return supplements.groupBy { it.supplement }
                .map { (supplement, item) ->
                    SupplementParam2(supplement.id, item.map { it.origin.id }, delivery?.type)
                }
    }

    fun computePrice(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput, pkg: PackageInfo2) = input.run {
        val pkgOffer = data.offer
        val badge = userChoices.badge
        // A missing quantity counts as one, so the extra-unit term below adds nothing.
        val quantity = userChoices.quantity ?: 1

        // Each unit beyond the first costs the initial price: finalPrice 10, initialPrice 12 and
        // quantity 3 give 10 + 2 × 12 = 34.
        val finalBasicPrice = pkg.finalPrice + (quantity - 1) * pkg.initialPrice
        // Branch order matters: the null-badge case comes first so later branches can read the
        // badge, and a badge change overrides the rest with the re-edit amount; a zero package
        // initial price falls back to the offer's price.
        val initPrice = when {
            badge == null -> pkg.initialPrice
            action == SubscribeAction.CHANGE_BADGE -> badge.amountReedit
            pkg.initialPrice == .0 -> pkgOffer.price
            else -> pkg.initialPrice
        }
        // Without a badge change the quantity-adjusted price is kept even when a badge is set.
        val finalPrice = when {
            badge == null -> finalBasicPrice
            action == SubscribeAction.CHANGE_BADGE -> badge.amountReedit
            else -> finalBasicPrice
        }

        pkg.copy(
                initialPrice = initPrice,
                finalPrice = finalPrice
        )
    }

    /**
     * Only the home and shop subtypes get a delivery type; any other option yields a Delivery with
     * a null type that still carries its amount and the option.
     */
    private fun toDelivery(option: Option): Delivery {
        val type = when (option.subType) {
            Option.SubType.DELIVERY_HOME -> Delivery.Type.HOME
            Option.SubType.DELIVERY_SHOP -> Delivery.Type.SHOP
            else -> null
        }
        return Delivery(type, null, option.amount, option)
    }

    fun toDeliveries(options: List<Option>): List<Delivery> = options.map { toDelivery(it) }

    // compute end date if offer is not ST
    private fun resolveDate(data: SubscribeUseCase.SubscribeOutput, userChoices: AlveLio) = when {
        // Short-term offers use the user's date, which may be null; others use the period's
        // validity end only while it is not past, and callers fall back to the current time on
        // null.
        data.offer.type == Offer.Type.ST -> userChoices.date
        else -> data.periodItem?.origin?.validityEnd?.let {
            if (!it.isInPast) it else null
        }
    }

    fun buildPaymentInput(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput): PackageOptions2 = input.run {
        val account = data.account
        // Birthday and payment method are forwarded only when the account is completed and already
        // has a payment method; otherwise both stay null.
        val hasPaymentChange = account.isCompleted && account.payment.method != null

        val email = userChoices.label
        val startDate = resolveDate(data, userChoices) ?: Date()
        val birthday = if (hasPaymentChange) account.birthday else null
        val paymentMethod = if (hasPaymentChange) account.payment.method else null
        val systemOptionsId = userChoices.options.map { it.id }

        PackageOptions2(
                promocode = email,
                subscriptionStart = startDate,
                birthDate = birthday,
                null,
                paymentMethod = paymentMethod,
                optionIds = systemOptionsId
        )
    }

    fun buildSubscribeInput(input: SubscriptionPaymentUseCase.SubscriptionPaymentInput): OfferSupplements2 {
        return input.run {
            val account = data.account
            val hasPaymentChange = account.isCompleted && account.payment.method != null

            val supplements = buildSupplements(userChoices.supplements)
            val promoCode = userChoices.label
            val startDate = resolveDate(data, userChoices) ?: Date()
            val birthday = if (hasPaymentChange) account.birthday else null
            val paymentMethod = if (hasPaymentChange) account.payment.method else null
            val deliveryType = userChoices.delivery?.type
            // Renewal is flagged only for a plain subscribe with a period item, so badge changes
            // and subscribes without one send false.
            val isCreation = action == SubscribeAction.SUBSCRIBE && data.periodItem != null

            OfferSupplements2(
                    supplements = supplements,
                    promocode = promoCode,
                    subscriptionStart = startDate,
                    birthDate = birthday,
                    paymentMethod = paymentMethod,
                    deliveryType = deliveryType,
                    null,
                    renewal = isCreation
            )
        }
    }

    fun buildProcess(input: ConfirmSubscriptionUseCase.ConfirmSubscriptionInput): Process.ProcessBuilder {
        val subscription = input.data.periodItem?.subscription

        return input.run {
            Process.ProcessBuilder()
                    .withOfferId(data.offer.offerId)
                    .withCgauVersion(data.cgau.version)
                    .withOptionIds(userChoices.options.map { it.id })
                    .withSupplements(buildDeliveries(userChoices.supplements, userChoices.delivery))
                    .withPromoCode(userChoices.label)
                    .withOptInSystem(userChoices.allowed)
                    .withOptInPartner(userChoices.pending)
                    .withProofIds(userChoices.items.map { it.id })
                    .withTacitResubscription(data.offer.renewal.isAuto)
                    .withAddress(data.account.address)
                    .also { builder ->
                        if (userChoices.badge != null && data.offer.badges.contains(userChoices.badge)) {
                            // The badge is attached only when the offer lists it among its badges;
                            // any other badge is dropped silently.
                            builder.withBadgeId(userChoices.badge!!.id)
                                    .withBadgeType(userChoices.badge!!.type)
                        }
                        userChoices.shop?.let { builder.withDeliveryShopId(it.id) }
                        userChoices.date?.let { builder.withStartDate(it) }
                        subscription?.let { builder.withSubscriptionId(it.id) }
                        userChoices.park?.let { builder.withParkingId(it.id) }
                        userChoices.code?.let { builder.withBadgeDisplayRef(it) }
                        // The count is converted to Long for the builder; with no quantity no
                        // count is sent.
                        userChoices.quantity?.let { builder.withNbTickets(it.toLong()) }
                        if (comeFromSelfcare) {
                            builder.withSelfcareOrigin()
                        }
                    }
        }
    }

    /**
     * The first match wins: a badge change beats everything, battery offers ignore any existing
     * subscription, and an existing subscription gives a parking resubscription on parking offers
     * and a manual one otherwise.
     */
    fun buildProcessType(input: ConfirmSubscriptionUseCase.ConfirmSubscriptionInput) = when {
        input.action == SubscribeAction.CHANGE_BADGE -> Process.Type.CHANGE_BADGE
        input.data.offer.type == Offer.Type.BATTERY -> Process.Type.BATTERY_SUBSCRIPTION
        input.data.periodItem?.subscription != null && input.data.offer.type == Offer.Type.PARK -> Process.Type.PARKING_RESUBSCRIPTION
        input.data.periodItem?.subscription != null -> Process.Type.MANUAL_RESUBSCRIPTION_V2
        else -> {
            when (input.data.offer.type) {
                // Only new subscriptions reach here; unlisted offer types default to the long-term
                // process.
                Offer.Type.ST -> Process.Type.SHORT_TERM_SUBSCRIPTION_V2
                Offer.Type.PARK -> Process.Type.PARKING_SUBSCRIPTION
                Offer.Type.UB -> Process.Type.VLD_SUBSCRIPTION
                else -> Process.Type.LONG_TERM_SUBSCRIPTION_V2
            }
        }
    }
}
