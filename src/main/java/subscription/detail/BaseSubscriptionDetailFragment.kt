/*
 * Base screen for a subscription's details. It reads a PeriodItem from the fragment arguments and
 * asks the presenter to load statuses once the view exists. It then fills the title, statuses,
 * number, validity dates, price and renewal state from the PeriodItem the presenter returns.
 * Subclasses supply the presenter and the status rendering, and may change the title. On error the
 * same fields are refilled from the last known PeriodItem, with an empty status list and the error
 * flag set.
 */
package subscription.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import app.extensions.getSubscriptionPeriod
import app.spans.SpanUtils
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.databinding.FragmentSelfCareSubscriptionDetailBinding
import com.telmerio.vls.luxembourg.R
import trip2.LocationTripFragment

@SuppressLint("SetTextI18n")
abstract class BaseSubscriptionDetailFragment : LocationTripFragment(),
    SubscriptionDetailView {

    /**
     * Subclasses override this to change the heading; bindTitle reads it on every bind.
     */
    @StringRes
    protected open val titleRes = R.string.selfcare_change_card

    /**
     * Must be set before onViewCreated, either from the arguments or by a subclass, since loading
     * and error rendering both read it and an unset lateinit throws.
     */
    protected lateinit var periodItem: PeriodItem

    protected open lateinit var binding: FragmentSelfCareSubscriptionDetailBinding

    abstract override val presenter: SubscriptionDetailPresenter

    override fun readIntentExtras() {
        super.readIntentExtras()
        // A missing bundle or a missing period leaves periodItem untouched.
        arguments?.let { bundle ->
            bundle.getSubscriptionPeriod()?.let { periodItem = it }
        }
    }

    protected abstract fun bindStatuses(isError: Boolean = false, statuses: List<SubscriptionStatus>)

    private fun bindTitle() {
        binding.title.setText(titleRes)
    }

    private fun bindSubscriptionNumber() {
        val deactivationReason = periodItem.offer.title
        // With an offer title, the title appears in bold inside the subscription-number text;
        // without one, a plainer string shows only the number.
        if (deactivationReason != null) {
            val textTemplate1 = getString(
                R.string.selfcare_text_and_subscription_number,
                deactivationReason,
                periodItem.subscription.displayableId
            )
            val previousTextSpan1 = SpannableString(textTemplate1)
            val currentTextSpan1 = with(SpanUtils) {
                previousTextSpan1.boldSubstring(textTemplate1, deactivationReason)
            }
            binding.subscriptionText.setText(currentTextSpan1, TextView.BufferType.SPANNABLE)
        } else {
            binding.subscriptionText.text =
                getString(R.string.subscription_number, periodItem.subscription.displayableId)
        }

    }

    private fun bindDates() {

        val period = getCurrentPeriod()

        // Both ends are formatted as day/month/year and then bolded where they occur inside the
        // separator string.
        val fromText = Formatters.Default.formatDate(period.validityStart, "dd/MM/yyyy")
        val toText = Formatters.Default.formatDate(period.validityEnd, "dd/MM/yyyy")
        val textTemplate = getString(R.string.selfcare_date_separator, fromText, toText)
        val previousTextSpan = SpannableString(textTemplate)
        val currentTextSpan = with(SpanUtils) {
            previousTextSpan
                .boldSubstring(textTemplate, fromText)
                .boldSubstring(textTemplate, toText)
        }
        binding.validityText.setText(currentTextSpan, TextView.BufferType.SPANNABLE)
    }

    private fun bindPrice() {
        binding.priceText.text = buildString {
            append(Formatters.Default.formatCurrency(periodItem.offer.price))
            // The per-month suffix is appended only for MONTHLY offers; any other frequency shows
            // the bare formatted price.
            if (periodItem.offer.paymentFrequency == PaymentFrequency.MONTHLY) {
                append(getString(R.string.price_per_month))
            }
        }
    }

    protected fun getCurrentPeriod(): SubscriptionPeriod {
        // Picks the period with the latest validityStart, and falls back to origin if periods is
        // empty. Example: periods starting at times A < B give the B period, whose dates and
        // renewal details are then shown.
        return periodItem.subscription.periods.maxByOrNull { it.validityStart }
            ?: periodItem.origin
    }

    private fun bindStatus() {

        val period = getCurrentPeriod()
        val renewalDetails = period.renewalDetails
        binding.renewalText.setText(
            getString(
                if (renewalDetails?.isAutoRenewal == true) {
                    R.string.selfcare_subscription_activated
                } else {
                    R.string.selfcare_subscription_desactivated
                }
            )
        )

    }

    private fun bindSubscription(
        statuses: List<SubscriptionStatus>,
        periodItem: PeriodItem,
        error: Boolean = false
    ) {
        // Assigned first so the binders below, which read the field, render the new period rather
        // than the previous one.
        this.periodItem = periodItem
        bindTitle()
        bindStatuses(isError = error, statuses = statuses)
        bindSubscriptionNumber()
        bindDates()
        bindPrice()
        bindStatus()
    }

    override fun showError(error: Throwable) {
        super.showError(error)
        // Re-renders with the last known periodItem, no statuses and isError true, so the details
        // stay on screen while bindStatuses receives the error flag.
        bindSubscription(listOf(), periodItem, true)
    }

    protected fun showGenericError() {
        // Swaps the header for a generic message; nothing in this class shows the header again.
        binding.headerLayout.visibility = View.GONE
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = getString(R.string.accounts_exception_generic)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelfCareSubscriptionDetailBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Signals the presenter through onStop each time the view is destroyed; the next
        // onViewCreated starts a new load.
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts on every view creation, so a recreated view requests the statuses again.
        presenter.loadSubscription(periodItem)
    }

    override fun showSubscription(
        subscriptionStatus: List<SubscriptionStatus>,
        period: PeriodItem
    ) {
        bindSubscription(subscriptionStatus, period, false)
    }
}
