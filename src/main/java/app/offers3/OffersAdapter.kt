/*
 * Shows offers as RecyclerView rows with price, validity dates, eligibility text and a choose
 * button. The caller sets a click callback and an optional selected offer, and both are read each
 * time a row is bound. Binding sets visibility first, then colours, click listeners and texts. The
 * visibility step and the text step each work out mobile eligibility on their own, from the
 * offer's platforms and eligibilityDetails.
 */
package app.offers3

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.utils.Formatters.DisplayFormatters
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import viewbinding.applyVisibility

class OffersAdapter : RecyclerViewAdapter<Offer>() {

    /**
     * The offer drawn in the highlight colour; null means no row is highlighted.
     */
    private var selectedOffer: Offer? = null
    /**
     * Receives the choose button, the offer and the row's layout position when choose is tapped.
     */
    private var listener: ((View, Offer, Int) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {

        val view = inflate(R.layout.offer_item, parent)

        return OfferViewHolder(view)
    }

    fun setListener(listener: (View, Offer, Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Nothing here redraws rows, so the new selection shows only when rows are bound again.
     */
    fun setSelectedOffer(offer: Offer?) {
        selectedOffer = offer
    }

    inner class OfferViewHolder(view: View) : ItemViewHolder(view) {

        override fun bind(item: Offer, position: Int) {

            updateVisibility(item)
            bindPriceColors(item)
            bindClickListeners(item)
            bindOfferDetails(item)
        }

        private fun bindClickListeners(offer: Offer) {
            // Listeners are set again on every bind so that a recycled row's lambdas capture its
            // current offer, not the one it showed before.
            with(itemView) {
                findViewById<Button>(R.id.chooseOffer)
                    .setOnClickListener { onChooseClicked(offer) }

                findViewById<ImageView>(R.id.notEligibleOfferInformation)
                    .setOnClickListener { showEligibilityDialog(offer, this) }
            }
        }

        private fun showEligibilityDialog(item: Offer, view: View) {

            // Only three eligibility values have an explanation; ELIGIBLE, null or any other value
            // gives a null message for the dialog.
            val eligibilityInfo: String? = when (item.eligibilityDetails) {
                EligibilityDetails.ALREADY_VALID_SUBSCRIPTION -> {
                    view.context.getString(R.string.offer_eligibility_already_valid_subscription_information)
                }
                EligibilityDetails.OFFER_AGE_INVALID -> {
                    view.context.getString(R.string.offer_eligibility_age_invalid_information)
                }
                EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> {
                    view.context.getString(R.string.offer_eligibility_battery_ineligible_information)
                }
                else -> null
            }

            // The dialog has only a negative OK button, which just dismisses it.
            VLSDialog.Builder(view.context)
                .setMessage(eligibilityInfo)
                .setNegativeButton(R.string.ok)
                .show()
        }

        private fun bindPriceColors(offer: Offer) {

            // Matches on offerId, not object identity, so a reloaded copy of the selected offer is
            // still highlighted.
            val isSelectedOffer = selectedOffer?.offerId == offer.offerId

            val resColor = if (isSelectedOffer) {
                R.color.selected_offer
            } else {
                R.color.colorSecondary
            }

            // All seven text views share one colour, so a selected row is recoloured as a whole.
            with(itemView) {
                val priceColor = ContextCompat.getColor(context, resColor)

                findViewById<TextView>(R.id.titleTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.descriptionTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.priceFromTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.pricePerMonthTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.priceTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.validityStartTextView).setTextColor(priceColor)
                findViewById<TextView>(R.id.validityEndTextView).setTextColor(priceColor)
            }
        }

        private fun bindOfferDetails(offer: Offer) {

            with(itemView) {

                findViewById<TextView>(R.id.titleTextView).text = offer.title
                findViewById<TextView>(R.id.descriptionTextView).text = offer.description
                findViewById<TextView>(R.id.priceTextView).text = DisplayFormatters.formatCurrency(offer.price)

                // Bind validity dates
                offer.validityStart?.let {
                    findViewById<TextView>(R.id.validityStartTextView).text = DisplayFormatters.formatDateDefault(it)
                }
                offer.validityEnd?.let {
                    findViewById<TextView>(R.id.validityEndTextView).text = DisplayFormatters.formatDateDefault(it)
                }

                // Display some info messages if needed
                val mobileEligible = isMobileEligible(offer)
                // Mobile offers take the first branch and get eligibility text or null. Only
                // non-mobile offers fall through to WEB, then TERMINAL, then PRIVATE. For example,
                // an offer on MOBILE and WEB with OFFER_AGE_INVALID shows the age text, while one
                // on WEB and TERMINAL shows the web text.
                findViewById<TextView>(R.id.notEligibleOffer).text = when {

                    mobileEligible -> when (offer.eligibilityDetails) {
                        EligibilityDetails.ALREADY_VALID_SUBSCRIPTION -> {
                            context.getString(R.string.offer_eligibility_already_valid_subscription)
                        }
                        EligibilityDetails.OFFER_AGE_INVALID -> {
                            context.getString(R.string.offer_eligibility_age_invalid)
                        }
                        EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> {
                            context.getString(R.string.offer_eligibility_battery_ineligible)
                        }
                        else -> null
                    }

                    offer.platforms.contains(Platform.WEB) -> {
                        context.getString(R.string.web_eligible_offer)
                    }

                    offer.platforms.contains(Platform.TERMINAL) -> {
                        context.getString(R.string.terminal_eligible_offer)
                    }

                    offer.platforms.contains(Platform.PRIVATE) -> {
                        context.getString(R.string.private_eligible_offer)
                    }

                    else -> null
                }
            }
        }

        private fun updateVisibility(offer: Offer) {

            itemView.run {

                // The "from" label is shown only for UB offers.
                applyVisibility(
                    findViewById<TextView>(R.id.priceFromTextView),
                    offer.type == Offer.Type.UB
                )

                // The per-month label is shown for UB offers and for any offer paid monthly.
                applyVisibility(
                    findViewById<TextView>(R.id.pricePerMonthTextView),
                    offer.type == Offer.Type.UB || offer.paymentFrequency == PaymentFrequency.MONTHLY
                )

                // INVISIBLE rather than GONE keeps the row's layout the same whether or not a date
                // is present.
                findViewById<TextView>(R.id.validityStartTextView).visibility =
                    if (offer.validityStart != null) View.VISIBLE else View.INVISIBLE
                findViewById<TextView>(R.id.validityEndTextView).visibility =
                    if (offer.validityEnd != null) View.VISIBLE else View.INVISIBLE

                // Offer is eligible in mobile and not marked yet as not eligible
                val mobileAndEligible = isMobileEligible(offer) &&
                        (offer.eligibilityDetails == null || offer.eligibilityDetails == EligibilityDetails.ELIGIBLE)

                // Offer is available through a private contract
                val privateEligible = offer.platforms.contains(Platform.PRIVATE)

                // Treat eligibility of offers
                applyVisibility(
                    findViewById<Button>(R.id.chooseOffer),
                    mobileAndEligible
                )
                // Example: a WEB-only offer hides the button and shows the web message. A PRIVATE
                // offer that is not choosable shows neither the button nor a message.
                applyVisibility(
                    findViewById<TextView>(R.id.notEligibleOffer),
                    !mobileAndEligible && !privateEligible
                )
                // The info icon shows only for mobile offers whose eligibilityDetails marks them
                // ineligible, and never for PRIVATE ones. This matches the cases in which
                // showEligibilityDialog has text.
                applyVisibility(
                    findViewById<ImageView>(R.id.notEligibleOfferInformation),
                    isMobileEligible(offer) && !mobileAndEligible && !privateEligible
                )
            }
        }

        /**
         * Checks only the platform list; eligibilityDetails is tested by the callers.
         */
        private fun isMobileEligible(item: Offer): Boolean {
            val platforms = item.platforms
            return platforms.contains(Platform.MOBILE)
        }

        private fun onChooseClicked(offer: Offer) {
            // layoutPosition is read when the tap happens, so it gives the row's current place,
            // not the one it had when bound.
            listener?.invoke(itemView.findViewById<Button>(R.id.chooseOffer), offer, layoutPosition)
        }
    }
}

// Shows or hides a view of the row (viewbinding.applyVisibility with the view as argument).
private fun applyVisibility(view: View, visible: Boolean) = view.applyVisibility(visible)
