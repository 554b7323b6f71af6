/*
 * Shows one disputed sale and lets the user file a disagreement about its amount. `readArguments`
 * takes the Sale from the arguments, and `onAttach` binds the presenter. `onStart` then fills the
 * trip fields, wires the buttons and asks the presenter for the sale's offer, which comes back
 * through `showOffer`. The "other" button submits the dispute, and the presenter answers through
 * `showSelfCareResult`, which opens the final screen. The duration and station buttons instead
 * open the modify screen with the same sale.
 */
package com.telmerio.vls.app.selfcare.amountDisagree.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import app.extensions.NavigationHelper
import app.extensions.getSale
import app.extensions.putSale
import app.selfcare.amountdisagree.AmountDisagreeDetailPresenter
import app.selfcare.amountdisagree.AmountDisagreeDetailView
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import app.utils.Formatters
import com.telmerio.vls.databinding.FragmentSelfCareAmountDisagreeDetailBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject

class SelfCareAmountDisagreeDetailFragment : SelfCareAmountDisagreeDetailBaseFragment(), AmountDisagreeDetailView {

    @Inject
    override lateinit var presenter: AmountDisagreeDetailPresenter

    @Inject
    lateinit var analytics: AppBehavior

    /**
     * Assigned only when the arguments hold a sale. If they do not, the first read in `onStart`
     * throws an UninitializedPropertyAccessException.
     */
    private lateinit var sale: Sale

    private lateinit var binding: FragmentSelfCareAmountDisagreeDetailBinding

    override fun readArguments() {
        super.readArguments()

        // Throws a NullPointerException if the fragment was created without arguments.
        val bundle = arguments!!

        bundle.getSale()?.let {
            sale = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is bound at attach time, before any view exists. Its later callbacks must
        // therefore arrive after `onCreateView` has set `binding`.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelfCareAmountDisagreeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every return to the started state, so the listeners are set again and the
     * presenter starts a new subscription load each time.
     */
    override fun onStart() {
        super.onStart()
        bindActions()
        presenter.showSale(sale)
    }

    /**
     * A trip with no id or no subscription id fills no fields, installs no submit listener and
     * reports an error instead.
     */
    private fun bindTrip(trip: Trip) {
        if (trip.id != null && trip.subscriptionId != null) {

            binding.otherButton.setOnClickListener {
                presenter.submitAmountDisagree(
                    trip.id!!,
                    trip.subscriptionId!!,
                    sale,
                    trip.endStation,
                    trip.endDateTime
                )
            }

            trip.startDateTime?.let {
                binding.tripDateText.text = Formatters.DisplayFormatters.formatDateDefault(it)
                binding.tripTimeText.text = Formatters.DisplayFormatters.formatTimeOfDate(it)
            }

            binding.tripDepartureStationText.text = trip.startStation.toString()
            binding.tripArrivalStationText.text = trip.endStation.toString()
            binding.tripNumberText.text = trip.movementRef
            binding.bikeNumberText.text = trip.bikeNumber.toString()

            binding.tripDepartureStationText.text = trip.startStationName
            binding.tripArrivalStationText.text = trip.endStationName
            binding.tripDurationText.text = trip.duration.toString()

            // The shown figure is earned minus spent, for example 5 earned and 2 spent gives "3".
            // The field keeps its previous text when either value is null.
            if (trip.rewardsEarned != null && trip.rewardsSpent != null) {
                val credits = trip.rewardsEarned!! - trip.rewardsSpent!!
                binding.tripRewardsText.text = credits.toString()
            }

            // A non-zero discount means the reduced price applies
            val total = if (trip.discount != null && trip.discount != 0.0) trip.reducedPrice else trip.price
            binding.tripPriceText.text = Formatters.DisplayFormatters.formatCurrencyNoZeroes(total)
            // TO_CONTROL and TO_INVOICE both read as unpaid. Any other status that is not PAID
            // leaves the text empty.
            binding.tripStatusText.text = when (sale.status) {
                Status.PAID -> getString(R.string.paid)
                Status.TO_CONTROL, Status.TO_INVOICE -> getString(R.string.unpaid)
                else -> ""
            }
            // Only PAID gets the success colour. Every other status, including an empty label, is
            // drawn in black.
            binding.tripStatusText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (sale.status == Status.PAID) R.color.selfCare_final_screen_ok else android.R.color.black
                )
            )
        } else {
            showError(Exception("Can't find trip information"))
        }
    }

    /**
     * If the sale's additional info is not a Trip, nothing is filled in and no error is shown. The
     * duration and station buttons are still wired.
     */
    private fun bindActions() {
        (sale.saleAdditionalInfo?.additionalInfos as? Trip)?.let {
            bindTrip(it)
        }
        binding.durationButton.setOnClickListener {
            navigateToModify(false)
        }
        binding.stationButton.setOnClickListener {
            navigateToModify(true)
        }
    }

    /**
     * Every call passes RESPONSE as false, HAS_CRC_LINK as true and the PAYMENT_AMOUNT_DISAGREE
     * title. Only the explanation text varies between calls.
     */
    private fun navigateToFinalScreen(explanation: String) {
        val bundle = Bundle()
        bundle.putBoolean("RESPONSE", false)
        bundle.putInt("TITLE_DISPLAY", SelfCareQuestion.PAYMENT_AMOUNT_DISAGREE.titleResId)
        bundle.putString("TEXT_DISPLAY", explanation)
        bundle.putBoolean("HAS_CRC_LINK", true)

        NavigationHelper.navigate(findNavController(), R.id.action_SelfCareAmountDisagreeDetailFragment_to_SelfCareFinalScreenFragment, bundle)
    }

    /**
     * Success and failure both end on the final screen, and they differ only in the explanation
     * text.
     */
    override fun showSelfCareResult(success: Boolean) {
        val explanation =
            getString(if (success) R.string.selfcare_amount_disagree_final_other else R.string.selfcare_try_again)
        navigateToFinalScreen(explanation)
    }

    /**
     * The duration button passes false and the station button passes true. The modify screen
     * receives the flag under CHANGE_STATION together with the sale.
     */
    private fun navigateToModify(isStation: Boolean) {
        val bundle = Bundle()
        bundle.putSale(sale)
        bundle.putBoolean("CHANGE_STATION", isStation)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_SelfCareAmountDisagreeDetailFragment_to_SelfCareAmountDisagreeModifyFragment,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The placeholder string is filled with the offer's title first and its id second.
     */
    override fun showOffer(offer: Offer) {
        binding.tripPlanText.text = getString(
            R.string.selfcare_amount_disagree_detail_trip_plan_placeholder,
            offer.title,
            offer.offerId
        )
    }
}
