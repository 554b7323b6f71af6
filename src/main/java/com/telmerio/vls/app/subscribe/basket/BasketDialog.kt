/*
 * Shows a non-cancelable basket summary of a subscription, built from one SubscribeOutput.
 * Construction inflates the layout and decides which sections are visible; the caller then pushes
 * each section's state through the public setters, which tick a check box, toggle clickability and
 * fill text. setOffer, setBadge, setPromoCode and the async campaign lookup all write
 * offerPriceTextView, so whichever runs last decides the displayed price. The campaign fetch
 * returns on the main thread, and its subscription is added to the inherited callbacks.
 */
package com.telmerio.vls.app.subscribe.basket

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.service.CampaignService
import app.subscribe.tracking.SubscribeUseCase
import app.supplement.ui.SupplementItem
import app.utils.Formatters
import model.offer.PackageInfo as PackageInfo2
import viewbinding.applyVisibility
import app.extensions.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * data is read throughout for the offer, the active offer, supplements and visibility flags;
 * campaignRepository is used only by the promo-code campaign lookup.
 */
class BasketDialog(context: Context, private val data: SubscribeUseCase.SubscribeOutput, private val campaignRepository: CampaignService) :
    VLSDialog(context) {

    init {
        // The layout must be set before updateLayouts, because every findViewById in this class
        // depends on it.
        setContentView(R.layout.subscribe_basket_layout)
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false)

        updateLayouts()
    }

    /**
     * On success the campaign is handed to showCampaignReduction together with the already
     * formatted reduction; on error the stack trace is printed and the views keep the text that
     * setPromoCode set.
     */
    private fun loadCampaignReduction(campaignId: Long, reductionAmount: String,pkg:PackageInfo2) {
        campaignRepository.get(campaignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ campaign: Campaign -> showCampaignReduction(reductionAmount, pkg,campaign) }, { this.printError(it) })
            .addTo(callbacks)
    }

    /**
     * Replaces the reduction line set by setPromoCode and recomputes the price. A PERCENTAGE
     * campaign with discount 20 and reductionAmount X inserts "20 % / X" into the reduction
     * string; other types insert X alone.
     */
    private fun showCampaignReduction(reductionAmount: String,pkg: PackageInfo2,
                                      campaign: Campaign) {
        val offer = data.offer
        if (campaign.promotionType == Campaign.PromotionType.PERCENTAGE) {
            findViewById<TextView>(R.id.promoCodePriceTextView).text = context.getString(R.string.reduction, "${campaign.discount} % / $reductionAmount")
        } else {
            findViewById<TextView>(R.id.promoCodePriceTextView).text = context.getString(R.string.reduction, reductionAmount)
        }
        // The price is offer.price minus the package reduction, e.g. 30.0 - 5.0 = 25.0, formatted.
        // A monthly offer then gets the per-month suffix.
        val price: String = Formatters.DisplayFormatters.formatCurrency(offer.price - pkg.reductionAmount)
        val string: String = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) {
            context.getString(R.string.price_per_month)
        } else {
            ""
        }
        findViewById<TextView>(R.id.offerPriceTextView).text = price + string
    }

    /**
     * Only sets initial section visibility and the related-offer title. Offer and payment sections
     * are always shown; the others follow data flags or the offer type.
     */
    private fun updateLayouts() {
        val offer = data.offer

        findViewById<LinearLayout>(R.id.offerLayout).applyVisibility(true) // Offer
        findViewById<LinearLayout>(R.id.parkLayout).applyVisibility(offer.isParkTypeValue) // Park
        findViewById<LinearLayout>(R.id.proofLayout).applyVisibility(data.hasProofsToDisplay) // Proofs
        findViewById<LinearLayout>(R.id.badgeLayout).applyVisibility(data.needsPeriodChoice) // Badge
        findViewById<LinearLayout>(R.id.supplementsLayout).applyVisibility(data.hasSupplements) // Supplements
        findViewById<LinearLayout>(R.id.paymentLayout).applyVisibility(true) // Payment
        // Ticket quantities exist only for ST offers; setOffer fills them for that type.
        findViewById<LinearLayout>(R.id.ticketsNumberLayout).applyVisibility(offer.type == Offer.Type.ST) // --> tickets quantities

        // The related-offer line is hidden for BATTERY offers even when an active offer exists,
        // though its text is still filled below. setRelatedOfferVisible can later override this
        // visibility.
        findViewById<TextView>(R.id.relatedOfferTitleTextView).applyVisibility(offer.type != Offer.Type.BATTERY && data.activeOffer != null)
        val batteryOffer = data.activeOffer
        if (batteryOffer != null) {
            val title = batteryOffer.title
            val priceText = Formatters.DisplayFormatters.formatCurrencyNoZeroes(batteryOffer.price)
            val paymentFrequencyText: String = if (batteryOffer.paymentFrequency == PaymentFrequency.MONTHLY) {
                context.getString(R.string.price_per_month)
            } else {
                ""
            }
            findViewById<TextView>(R.id.relatedOfferTitleTextView).text = context.getString(R.string.battery_option_title, title, priceText, paymentFrequencyText)
        } else {
            findViewById<TextView>(R.id.relatedOfferTitleTextView).text = null
        }
    }

    /**
     * proofState 0 and 1 get specific descriptions. Every other value, negatives included, gets
     * the generic one. The description and clickability follow checked.
     */
    fun setProofState(proofState: Int, checked: Boolean) {
        findViewById<CheckBox>(R.id.proofCheckBox).isChecked = checked
        findViewById<LinearLayout>(R.id.proofLayout).isClickable = checked
        findViewById<TextView>(R.id.proofTitleTextView).applyVisibility(checked)
        findViewById<TextView>(R.id.proofTitleTextView).text = when (proofState) {
            0 -> context.getString(R.string.no_basket_proof_description)
            1 -> context.getString(R.string.one_basket_proof_description)
            else -> context.getString(R.string.basket_proof_description)
        }
    }

    fun setSupplements(supplements: List<SupplementItem>) {
        // Checked only when every mandatory supplement of the offer has been chosen
        val hasMandatory = data.supplements.all { supplement ->
            if (supplement.count == Supplement.Count.MANDATORY) {
                // Supplements are matched by equality against the chosen items. If the offer has
                // no supplements, all() returns true and the box is checked.
                return@all supplements.any { it.supplement == supplement }
            }

            return@all true
        }
        findViewById<CheckBox>(R.id.supplementsCheckBox).isChecked = hasMandatory
        findViewById<LinearLayout>(R.id.supplementsLayout).isClickable = hasMandatory
        // Each item becomes "- label : origin\n", and they are joined with no separator, so each
        // ends on its own line; an empty list gives empty text.
        findViewById<TextView>(R.id.supplementsSubtitleTextView).text = supplements.joinToString(separator = "") {
            "- ${it.supplement.label} : ${it.origin.label}\n"
        }
    }

    /**
     * Overwrites offerPriceTextView. With showPrice false the price is cleared. With a null badge
     * it shows 0.0 formatted.
     */
    fun setBadge(badge: Badge?, selected: Boolean, showPrice: Boolean) {
        findViewById<CheckBox>(R.id.badgeCheckBox).isChecked = selected
        findViewById<LinearLayout>(R.id.badgeLayout).isClickable = selected
        findViewById<TextView>(R.id.badgeTitleTextView).applyVisibility(selected)
        findViewById<TextView>(R.id.badgeTitleTextView).text = badge?.name
        findViewById<TextView>(R.id.offerPriceTextView).text = if (showPrice) { Formatters.DisplayFormatters.formatCurrency(badge?.amountReedit ?: 0.0) } else { null }
    }

    /**
     * The check box, title and clickability depend only on whether delivery is non-null. The
     * section's visibility follows visible independently.
     */
    fun setDelivery(delivery: Delivery?,visible:Boolean) {
        findViewById<CheckBox>(R.id.deliveryCheckBox).isChecked = delivery != null
        findViewById<TextView>(R.id.deliveryTitleTextView).applyVisibility(delivery != null)
        findViewById<LinearLayout>(R.id.deliveryLayout).isClickable = delivery != null
        findViewById<LinearLayout>(R.id.deliveryLayout).applyVisibility(visible)
        if(delivery != null) {
            findViewById<TextView>(R.id.deliveryTitleTextView).text = when(delivery.type){
                // HOME shows the free-of-charge string when the price is exactly 0.0, otherwise
                // the formatted price. SHOP names the active offer, falling back to the main
                // offer. Any other type clears the text.
                Delivery.Type.HOME -> context.getString(R.string.delivery_home,
            if(delivery.price == 0.0 ) {context.getString(R.string.park_free)} else {Formatters.DisplayFormatters.formatCurrencyNoZeroes(delivery.price)})
                Delivery.Type.SHOP -> context.getString(R.string.delivery_shop, (data.activeOffer?:data.offer).title)
                else -> null
            }
        } else {
            findViewById<TextView>(R.id.deliveryTitleTextView).text = null
        }
    }

    /**
     * Writes the undiscounted offer price. A later setPromoCode or campaign result can overwrite
     * it.
     */
    fun setOffer(isValid: Boolean, ticketsNumber: Int?) {
        val offer = data.offer
        findViewById<CheckBox>(R.id.offerCheckBox).isChecked = isValid
        findViewById<LinearLayout>(R.id.offerDetailsLayout).applyVisibility(isValid)
        findViewById<LinearLayout>(R.id.offerLayout).isClickable = isValid
        val title = offer.title
        val price = Formatters.DisplayFormatters.formatCurrency(offer.price)
        val paymentFrequency: String = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) {
            context.getString(R.string.price_per_month)
        } else {
            ""
        }
        findViewById<TextView>(R.id.offerTitleTextView).text = title
        findViewById<TextView>(R.id.offerPriceTextView).text = price + paymentFrequency

        if (offer.type == Offer.Type.ST) {
            findViewById<TextView>(R.id.quantityTV).text = context.getString(R.string.quantity).plus(" : ")
            // A null ticket count is shown as 1.
            val quantity = ticketsNumber ?: 1
            findViewById<TextView>(R.id.ticketsNumberTV).text = quantity.toString()
        }
    }

    /**
     * The reduction is negated before formatting, so it displays as a deduction. With a campaign
     * id it is shown immediately, then replaced when the campaign loads. Without a campaign id the
     * price line is left as it was.
     */
    fun setPromoCode(pkg: PackageInfo2) {
        val hasReduction = pkg.hasReduction
        findViewById<TextView>(R.id.promoCodePriceTextView).applyVisibility(hasReduction)

        if (hasReduction) {
            val reduction = Formatters.DisplayFormatters.formatCurrency(-pkg.reductionAmount)
            findViewById<TextView>(R.id.promoCodePriceTextView).text = context.getString(R.string.reduction, reduction)
            pkg.campaignId?.let { loadCampaignReduction(it, reduction,pkg) }
        } else {
            // Without a reduction the package's final price is shown, with the monthly suffix when
            // the offer is monthly.
            val price = Formatters.DisplayFormatters.formatCurrency(pkg.finalPrice)
            val paymentFrequency: String =
                if (data.offer.paymentFrequency == PaymentFrequency.MONTHLY) context.getString(R.string.price_per_month)
                else ""
            findViewById<TextView>(R.id.offerPriceTextView).text = price + paymentFrequency
        }
    }

    /**
     * visible affects only the check state and clickability; the park name is written even when
     * visible is false. Section visibility is set in updateLayouts.
     */
    fun setPark(park: Park?, visible: Boolean) {
        findViewById<CheckBox>(R.id.parkCheckBox).isChecked = visible && park != null
        findViewById<LinearLayout>(R.id.parkLayout).isClickable = visible && park != null
        findViewById<TextView>(R.id.parkTextView).text = park?.name
    }

    fun setPayment(payment: Payment, visible: Boolean) {
        // The payment check box is always cleared here, whatever the payment holds.
        findViewById<CheckBox>(R.id.paymentCheckBox).isChecked = false
        findViewById<LinearLayout>(R.id.paymentDetailsLayout).applyVisibility(visible)
        findViewById<LinearLayout>(R.id.paymentLayout).isClickable = visible
        when (payment.method) {
            PaymentMethod.ADP -> {
                findViewById<TextView>(R.id.paymentTitleTextView).setText(R.string.payment_method_adp)
                findViewById<TextView>(R.id.paymentSubtitleTextView).text = payment.iban
            }
            PaymentMethod.CB -> {
                findViewById<TextView>(R.id.paymentTitleTextView).setText(R.string.payment_method_cb)
                findViewById<TextView>(R.id.paymentSubtitleTextView).text = payment.cardNumber
            }
            else -> {
                // Other methods show their enum name, or no text when the method is null.
                findViewById<TextView>(R.id.paymentTitleTextView).text = payment.method?.name
                findViewById<TextView>(R.id.paymentSubtitleTextView).text = null
            }
        }
    }

    /**
     * Error handler for the campaign lookup; it only prints the stack trace.
     */
    private fun printError(e1: Throwable) {
        e1.printStackTrace()
    }

    /**
     * Overrides the related-offer visibility computed in updateLayouts.
     */
    fun setRelatedOfferVisible(visible: Boolean) {
        findViewById<TextView>(R.id.relatedOfferTitleTextView).applyVisibility(visible)
    }
}
