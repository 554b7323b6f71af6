/*
 * Shows the end-of-trip dialog for one TripEndedNotification and asks whether the rider recommends
 * the bike. The injected presenter, bound in onAttach, drives it through the TripEndView
 * callbacks: it fills the summary labels, turns the rewards block on or off, and moves the loading
 * bar between its loading and empty states. Button clicks go back to the presenter. Accept submits
 * positive feedback at once, while reject opens a defect picker whose OK result submits negative
 * feedback with the chosen defect code. Each view accessor runs findViewById on every read through
 * requireView(), so the accessors only work while the dialog's view exists.
 */
package com.telmerio.vls.app.trips.end

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.cyclocity.vls.domain.messages.model.notification.TripEndedNotification
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.luxembourg.R
import dialogs.LearnMoreRewardsDialog
import app.extensions.getDefectCode
import app.extensions.putBikeNumber
import javax.inject.Inject
import app.bike.Rate as Rate2
import spans.SpanUtils
import org.apache.commons.text.WordUtils as TextCapitalizer
import tripdefects.TripDefectsDialog as TripEvmeLiaDialog
import tripend.TripEndActions
import tripend.TripEndView
import app.utils.Formatters
import viewbinding.applyVisibility
import viewbinding.setHtml

class TripEndDialog : TripEndDialogBase(), TripEndView {
    init {
        // The user cannot close the dialog by back press or an outside tap, so it only closes
        // through the dismiss() calls in showRatingResult, showRateBikeError or the presenter.
        isCancelable = false
    }

    /**
     * This must be injected before onAttach passes it to bindPresenter; reading a lateinit
     * property before it is set throws.
     */
    @Inject
    override lateinit var presenter: TripEndActions

    /**
     * Replaces the plain cost text with styled text. When a reduction exists it shows "first
     * (second)", where first = total - reduction and is tinted colorPrimary, and second is the
     * invoice total with a strikethrough. For example, a total of 2.5 and a reduction of 1.0 give
     * 1.5 tinted and 2.5 struck through.
     */
    private fun showTripCost(notification: TripEndedNotification) {
        // The comparison is exact, so only a reduction of exactly zero takes the plain branch.
        if (notification.invoiceReductionAmount != 0.0) {
            val totalBefore = notification.invoiceTotalAmount - notification.invoiceReductionAmount
            val amount = """${Formatters.DisplayFormatters.formatCurrencyNoZeroes(totalBefore)} (${Formatters.DisplayFormatters.formatCurrencyNoZeroes(notification.invoiceTotalAmount)})"""
            var spannable = SpannableString(amount)
            spannable = SpanUtils.run {
                val acaColor = ContextCompat.getColor(requireBaseActivity(), R.color.colorPrimary)
                // The spans are placed by finding the formatted substrings inside amount, so each
                // formatted figure must appear in amount as written.
                colorSubstring(spannable, amount, Formatters.DisplayFormatters.formatCurrencyNoZeroes(totalBefore), acaColor)
            }.let { SpanUtils.strikethroughSubstring(it, amount, Formatters.DisplayFormatters.formatCurrencyNoZeroes(notification.invoiceTotalAmount)) }

            // SPANNABLE keeps the colour and strikethrough spans on the text.
            tripCost.setText(spannable, TextView.BufferType.SPANNABLE)
        } else {
            // With no reduction this branch shows invoiceAmount rather than invoiceTotalAmount,
            // and tints the whole string.
            val amount = Formatters.DisplayFormatters.formatCurrencyNoZeroes(notification.invoiceAmount)
            var spannable = SpannableString(amount)
            spannable = SpanUtils.run {
                val acaColor = ContextCompat.getColor(requireBaseActivity(), R.color.colorPrimary)
                colorSubstring(spannable, amount, amount, acaColor)
            }
            tripCost.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Runs from onViewCreated, because the button accessors need the created view.
     */
    private fun initViews() {
        val productName = getString(R.string.product_name)
        acceptBtn.text = getString(R.string.trip_recommend, productName)
        rejectBtn.text = getString(R.string.trip_dont_recommend, productName)

        acceptBtn.setOnClickListener(this::onAcceptClicked)
        rejectBtn.setOnClickListener(this::onRejectClicked)
    }

    /**
     * The bike number goes into the defect dialog's arguments as a Long. Only an OK result calls
     * submitFeedback, with isSuccess false and the defect code read from the result bundle, or
     * null when no bundle comes back. Any other action does nothing, so this dialog stays open for
     * another choice.
     */
    override fun showTripDefectsUI(notification: TripEndedNotification) {
        val defectDialog = TripEvmeLiaDialog()
        defectDialog.arguments = Bundle().also { it.putBikeNumber(notification.bikeNumber.toLong()) }
        defectDialog.setDismissListener { action, data ->
            when (action) {
                BaseDialogFragment.Action.OK -> {
                    val defectCode = data?.getDefectCode()
                    presenter.submitFeedback(isSuccess = false, defectCode = defectCode)
                }
                else -> {
                }
            }
        }
        defectDialog.show(requireBaseActivity().supportFragmentManager, "TripEvmeLiaDialog")
    }

    override fun showRatingResult(rate: Rate2) {
        // This dialog closes first, and the confirmation is built on the activity so it outlives
        // this fragment.
        dismiss()

        AlertDialog.Builder(requireBaseActivity())
            .setTitle(R.string.trip_rated_title)
            .setMessage(getString(R.string.trip_rated_message))
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showRewards(notification: TripEndedNotification) {
        // The rewards block is shown here and hidden again by hideRewards().
        rewards.applyVisibility(true)
        // The points lines get an explicit "+" or "-" prefix. setHtml lets the string resources
        // carry markup.
        val earned = notification.rewardsEarned
        val spent = notification.rewardsSpent
        tvAmount.setHtml(requireBaseActivity().getString(R.string.rewards_earned, earned))
        tvAmountPoints.setHtml("+${requireBaseActivity().getString(R.string.rewards_points, earned)}")
        tvAmountSpent.setHtml(requireBaseActivity().getString(R.string.rewards_spent, spent))
        tvAmountPointsSpent.setHtml("-${requireBaseActivity().getString(R.string.rewards_points, spent)}")
    }

    override fun showRewardConfigurations(configurations: List<Configuration>) {
        // Only configurations with enable set are passed on. An empty result still opens the
        // dialog.
        LearnMoreRewardsDialog(requireBaseActivity(), configurations.filter { it.enable }).show()
    }

    /**
     * This dialog closes before the error is shown, and the error dialog is attached to the
     * activity.
     */
    override fun showRateBikeError(error: Throwable) {
        dismiss()
        showErrorDialog(error)
    }

    override fun showTripSummary(offer: Offer, notification: TripEndedNotification) {
        val tripNumber = notification.tripRef
        tripNumberLabel.text = "${getString(R.string.trip_number_name, tripNumber)} - ${getString(R.string.trip_number_bike, notification.bikeNumber)}"
        // A null offer title falls back to the subscription-number-only string.
        subscriptionLabel.text = offer.title
                ?.let {
                    getString(R.string.text_and_subscription_number, offer.title, notification.subscriptionRef)
                }
                ?: run {
                    getString(R.string.subscription_number, notification.subscriptionRef)
                }
        // capitalize uppercases the first letter of each space-separated word, so "monday 03
        // march" becomes "Monday 03 March".
        tripDate.text = TextCapitalizer.capitalize(Formatters.DisplayFormatters.formatDateDefault(notification.endDateTime, "EEEE dd MMMM"))
        tripCost.text = Formatters.DisplayFormatters.formatCurrency(notification.invoiceAmount)
        // The quoted H prints a literal H between hours and minutes, so 09:05 shows as "09H05".
        tripStart.text = Formatters.DisplayFormatters.formatTimeOfDate(notification.startDateTime, "HH'H'mm")
        tripEnd.text = Formatters.DisplayFormatters.formatTimeOfDate(notification.endDateTime, "HH'H'mm")
        // A station name may carry its number as a "number - name" prefix
        val stationInfo = notification.startStationName.split(" - ")

        // With "12 - Central" the name shows "Central" and the label shows "12". A name without "
        // - " gives one part, so the full name and startStationNumber are used. "12 - A - B" shows
        // only "A".
        startStation.text = if (stationInfo.size > 1) stationInfo[1] else notification.startStationName
        startStationLabel.text = getString(R.string.station_number, if (stationInfo.size > 1) stationInfo[0] else notification.startStationNumber.toString())

        val endStationInfo = notification.endStationName.split(" - ")
        endStation.text = if (endStationInfo.size > 1) endStationInfo[1] else notification.endStationName
        endStationLabel.text = getString(R.string.station_number, if (endStationInfo.size > 1) endStationInfo[0] else notification.endStationNumber.toString())
        tripDuration.text = getString(R.string.duration, notification.duration)

        bikeImg.setImageDrawable(if (notification.motorized) ContextCompat.getDrawable(requireBaseActivity(), R.drawable.ic_bike_electric) else ContextCompat.getDrawable(requireBaseActivity(), R.drawable.ic_bike))

        // This overwrites the plain formatCurrency text set above with the styled version.
        showTripCost(notification)
        // The presenter loads the reward configurations and answers through
        // showRewardConfigurations, or through showErrorDialog on failure.
        showTripDetails.setOnClickListener(this::onDetailsClicked)
    }

    private fun onAcceptClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.submitFeedback(isSuccess = true, defectCode = null)
    }

    private fun onRejectClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The presenter calls back into showTripDefectsUI with the same notification.
        presenter.reportDefect()
    }

    private fun onDetailsClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.loadRewardConfigurations()
    }

    /**
     * Looked up on every read. It is null when there is no view, and the safe calls below then
     * skip the update.
     */
    private val subview: LoadingBar?
        get() = view?.findViewById(R.id.loadingBar)

    override fun showLoadDataError(error: Throwable) {
        subview!!.showException(error)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun showErrorDialog(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error)
    }

    override fun showSubscriptionLoading() {
        subview?.showLoading()
    }

    override fun showRatingForm() {
        // The presenter calls this last, after the summary is filled, to move the loading bar from
        // loading to its empty state.
        subview?.showEmptyState()
    }

    override fun hideRewards() {
        rewards.applyVisibility(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must already be injected here, since the binding reads the lateinit
        // property.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutRes(R.layout.dialog_trip_end)
        initViews()
    }

    /**
     * Like every accessor below, this one runs a fresh findViewById on each read, and
     * requireView() throws IllegalStateException if the view is gone.
     */
    private val acceptBtn: Button
        get() = requireView().findViewById(R.id.tripRecommendButton)

    private val rewards: LinearLayout
        get() = requireView().findViewById(R.id.rewardsLayout)

    private val tvAmount: TextView
        get() = requireView().findViewById(R.id.rewardsEarnedTextView)

    private val tvAmountPoints: TextView
        get() = requireView().findViewById(R.id.rewardsEarnedPointsTextView)

    private val tvAmountSpent: TextView
        get() = requireView().findViewById(R.id.rewardsSpentTextView)

    private val tvAmountPointsSpent: TextView
        get() = requireView().findViewById(R.id.rewardsSpentPointsTextView)

    private val rejectBtn: Button
        get() = requireView().findViewById(R.id.tripDontRecommendButton)

    private val tripCost: TextView
        get() = requireView().findViewById(R.id.tripOfferPriceTextView)

    private val tripNumberLabel: TextView
        get() = requireView().findViewById(R.id.numTripTextView)

    private val subscriptionLabel: TextView
        get() = requireView().findViewById(R.id.tripOfferTitleTextView)

    private val tripDate: TextView
        get() = requireView().findViewById(R.id.tripEndDateTextView)

    private val tripStart: TextView
        get() = requireView().findViewById(R.id.tripStartHourTextView)

    private val bikeImg: ImageView
        get() = requireView().findViewById(R.id.bikeImageView)

    private val tripEnd: TextView
        get() = requireView().findViewById(R.id.tripEndHourTextView)

    private val startStation: TextView
        get() = requireView().findViewById(R.id.tripStartStationTextView)

    private val startStationLabel: TextView
        get() = requireView().findViewById(R.id.tripStartNumStationTextView)

    private val endStation: TextView
        get() = requireView().findViewById(R.id.tripEndStationTextView)

    private val endStationLabel: TextView
        get() = requireView().findViewById(R.id.tripEndNumStationTextView)

    private val tripDuration: TextView
        get() = requireView().findViewById(R.id.tripDurationTextView)

    private val showTripDetails: TextView
        get() = requireView().findViewById(R.id.tripDetailsTextView)

    companion object

}
