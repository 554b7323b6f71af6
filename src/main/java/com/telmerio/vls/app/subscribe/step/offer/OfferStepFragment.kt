/*
 * Drives the offer step of the subscription stepper. It shows the chosen offer's title and price,
 * and then either start date, start time and quantity inputs (type ST offers) or a single validity
 * date, plus an extra offer the user can switch on. User changes go to the presenter, which in
 * OfferStepPresenter stores them and reloads the package. The loaded package comes back through
 * showEndDate and showPrice, and showPrice hands it to the host activity. The presenter's onStart
 * calls showOfferPeriod before showEndDate and showOffer or hideOffer, and validation reads the
 * start date back from this view through clampStartDate and getStartDate.
 */
package com.telmerio.vls.app.subscribe.step.offer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.InputText
import app.stepper.StepWork
import com.telmerio.vls.app.subscribe.SubscribeView
import app.utils.Formatters.DisplayFormatters as Formatters
import app.utils.Patterns.DatePatterns as Patterns
import dateutil.compareToDate
import dateutil.isInFuture
import dateutil.setMillisecond
import dateutil.setSecond
import dateutil.withTimeOf
import dialogs.BatteryInformationDialog
import com.telmerio.vls.luxembourg.R
import model.offer.PackageInfo as PackageInfo2
import subscribe.offer.OfferStepPresenterContract
import subscribe.offer.OfferStepView
import viewbinding.ViewValueObserver
import viewbinding.applyVisibility
import viewbinding.bindObserver
import viewbinding.unbindObserver
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class OfferStepFragment : OfferStepFragmentBase(), OfferStepView {

    @Inject
    override lateinit var presenter: OfferStepPresenterContract

    /**
     * Ticket count chosen by the user, starting at 1 and kept within 1..nbTickets by the minus and
     * plus buttons.
     */
    private var quantity = 1

    /**
     * The quantity views are revealed and wired only when the offer allows more than one ticket.
     * Each call sets the listeners again, so the latest nbTickets bounds the plus button.
     */
    private fun showQuantityControls(nbTickets: Int) {
        if (nbTickets > 1) {
            requireView().findViewById<TextView>(R.id.quantityLabel).applyVisibility(true)
            val ticketsNumberTextView = requireView().findViewById<TextView>(R.id.ticketsNumberTV)
            ticketsNumberTextView.applyVisibility(true)
            val minusButton = requireView().findViewById<ImageButton>(R.id.offer_count_minus)
            minusButton.applyVisibility(true)
            val plusButton = requireView().findViewById<ImageButton>(R.id.offer_count_plus)
            plusButton.applyVisibility(true)
            ticketsNumberTextView.text = quantity.toString()
            minusButton.setOnClickListener { view -> decrementQuantity(view) }
            plusButton.setOnClickListener { view -> incrementQuantity(nbTickets, view) }
        }
    }

    private fun decrementQuantity(view: View) {
        // Never goes below 1: at quantity 1, max(1, 0) gives 1, and setQuantity then ignores the
        // unchanged value.
        setQuantity(max(1, quantity - 1))
    }

    private fun incrementQuantity(nbTickets: Int, view: View) {
        // With nbTickets 3 and quantity 3, min(3, 4) gives 3, so the counter stops at the offer's
        // ticket limit.
        setQuantity(min(nbTickets, quantity + 1))
    }

    private fun setQuantity(qty: Int) {
        // Skipping an equal value avoids a needless package reload when a clamped button press
        // changes nothing.
        if (qty != quantity) {
            quantity = qty
            requireView().findViewById<TextView>(R.id.ticketsNumberTV).text = quantity.toString()
            // The presenter reloads the package right after storing the quantity.
            presenter.setQuantity(quantity)
        }
    }

    /**
     * Stores the option choice in the presenter and shows the option price in the activated or the
     * disabled colour. The context check skips the recolouring while the fragment is detached. In
     * OfferStepPresenter this call does not reload the package.
     */
    private fun onOptionSwitchChanged(button: CompoundButton, checked: Boolean) {
        presenter.setOptionEnabled(checked)
        context?.let { ctx ->
            requireView().findViewById<TextView>(R.id.subscribe_option_item_price).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    if (checked) R.color.colorControlActivated else R.color.colorSecondaryDisabled
                )
            )
        }
    }

    private fun showOfferDetails(offer: Offer, view: View) {
        BatteryInformationDialog(requireBaseActivity(), offer).show()
    }

    /**
     * Called from the presenter's onStart when the subscription state has an active offer. The
     * price line is filled with the title, the price without trailing zeroes and a per-month
     * suffix, and tapping it opens the offer's details.
     */
    @SuppressLint("ResourceAsColor")
    override fun showOffer(offer: Offer) {
        requireView().findViewById<RelativeLayout>(R.id.subscribe_option_layout).visibility = View.VISIBLE
        val price = Formatters.formatCurrencyNoZeroes(offer.price)
        // Non-monthly offers pass an empty suffix, so the format string ends right after the
        // price.
        val perMonth = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) getString(R.string.price_per_month) else ""
        requireView().findViewById<SwitchCompat>(R.id.subscribe_v2_step_offer_switch).setOnCheckedChangeListener { view, checked ->
            onOptionSwitchChanged(
                view,
                checked
            )
        }
        val priceTextView = requireView().findViewById<TextView>(R.id.subscribe_option_item_price)
        priceTextView.text = getString(R.string.subscribe_option, offer.title, price, perMonth)
        priceTextView.setOnClickListener { view -> showOfferDetails(offer, view) }
    }

    /**
     * The validation failure dialog that the presenter opens when a step is invalid.
     */
    override fun showFailure() {
        AndroidUtils.showDialogFromResource(
            requireBaseActivity(),
            R.string.subscribe_step_1_fail
        ).setTitle(R.string.subscribe_step_1_title)
    }

    /**
     * The package reaches the screen only when the host activity implements SubscribeView;
     * otherwise it is dropped without notice.
     */
    override fun showPrice(pkg: PackageInfo2) {
        val activity = activity
        if (activity is SubscribeView) {
            activity.showPackage(pkg)
        }
    }

    override fun showOfferPeriod(offer: Offer, period: SubscriptionPeriod?) {
        // Removes the earlier observer first, so repeated calls do not stack several observers
        // that would each reload the package.
        view?.unbindObserver()

        // Only ST offers get start date, start time and quantity inputs. Every other type gets the
        // single validity date row.
        val hasDuration = offer.type == Offer.Type.ST
        val price = Formatters.formatCurrency(offer.price)
        val perMonth = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) getString(R.string.price_per_month) else ""
        requireView().findViewById<TextView>(R.id.subscribe_option_item_name_header).text = offer.title
        requireView().findViewById<TextView>(R.id.subscribe_option_v2_item_desc).text = offer.shortDescription
        requireView().findViewById<TextView>(R.id.subscribe_option_v2_item_price).text = "($price$perMonth)"

        requireView().findViewById<LinearLayout>(R.id.dateLayout).applyVisibility(hasDuration)
        requireView().findViewById<LinearLayout>(R.id.timeLayout).applyVisibility(hasDuration)
        requireView().findViewById<LinearLayout>(R.id.dateLTLayout).applyVisibility(!hasDuration)
        requireView().findViewById<LinearLayout>(R.id.quantityLayout).applyVisibility(hasDuration)

        if (!hasDuration) {
            // A non-ST offer shows its period's end while that end is still in the future.
            // Otherwise it shows today's date.
            if (period != null && period.validityEnd.isInFuture()) {
                val endDate = period.validityEnd
                requireView().findViewById<TextView>(R.id.subscribe_option_item_date).text =
                    Formatters.formatDateDefault(endDate, Patterns.localizedDatePattern)
            } else {
                val now = Calendar.getInstance().time
                val nowStr = Formatters.formatDateDefault(now, Patterns.localizedDatePattern)
                requireView().findViewById<TextView>(R.id.subscribe_option_item_date).text = nowStr
            }
        } else {
            showQuantityControls(offer.nbTickets)
        }


        // Any change in the bound inputs clamps the start to the current minute and passes it to
        // the presenter (null if it can't be parsed). The package is then reloaded, and its result
        // returns through showEndDate and showPrice.
        val observer = object : ViewValueObserver {
            override fun onValueChanged(view: View, isValid: Boolean) {
                clampStartDate()
                val date = getStartDate()
                presenter.setStartDate(date)
                presenter.loadPackage()
            }
        }
        view?.bindObserver(observer)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binds the presenter as soon as the fragment attaches, before any view exists. Injection
        // must be done by now, because reading an uninitialised lateinit property throws.
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both inputs are prefilled with the current moment, so the start defaults to now without
        // any user input.
        val calendar = Calendar.getInstance()
        val dateStr = Formatters.formatDateDefault(calendar.time, Patterns.localizedDatePattern)
        val timeStr = Formatters.formatTimeOfDate(calendar.time)
        requireView().findViewById<InputText>(R.id.dateInput).apply {
            setDatePattern(Patterns.localizedDatePattern)
            setTextInternal(dateStr)
        }
        requireView().findViewById<InputText>(R.id.timeInput).setTextInternal(timeStr)

        // Makes this fragment's validate button act as a next button of the activity's stepper.
        requireBaseActivity().findViewById<StepperView>(R.id.stepper_view).bindNextButtons(
            requireView().findViewById<Button>(R.id.validateStep1Button)
        )
    }

    /**
     * Called after the first load and after each package load. ST offers show a separate end row
     * with date and time. Other types hide that row and put the date in the offer block, and a
     * null end date just hides the row.
     */
    override fun showEndDate(offer: Offer, pkg: PackageInfo2) {
        val endDate = pkg.subscriptionEndDate
        if (endDate != null) {
            val dateStr = Formatters.formatDateDefault(endDate, Patterns.localizedDatePattern)
            if (offer.type == Offer.Type.ST) {
                requireView().findViewById<LinearLayout>(R.id.endDateLayout).applyVisibility(true)
                val timeStr = Formatters.formatDateTime(endDate)
                requireView().findViewById<TextView>(R.id.subscribe_v2_step_offer_term_end_value).text = getString(
                    R.string.subscribe_step_1_end_date_value,
                    dateStr,
                    timeStr
                )
            } else {
                requireView().findViewById<LinearLayout>(R.id.endDateLayout).applyVisibility(false)
                requireView().findViewById<TextView>(R.id.subscribe_option_v2_item_date).text = dateStr
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.endDateLayout).applyVisibility(false)
        }
    }

    override fun getStartDate(): Date? {
        val date = requireView().findViewById<InputText>(R.id.dateInput).getDate()
        val time = requireView().findViewById<InputText>(R.id.timeInput).getTime()
        // Yields null when either field has no usable value; OfferStepPresenter.isValid treats a
        // null start as invalid for ST offers.
        return if (date != null && time != null) {
            date.withTimeOf(time)
        } else {
            null
        }
    }

    override fun clampStartDate() {
        val date = requireView().findViewById<InputText>(R.id.dateInput).getDate()
        val time = requireView().findViewById<InputText>(R.id.timeInput).getTime()
        if (date != null && time != null) {
            // Now is truncated to the minute, so a start within the current minute is not moved.
            // At 10:15:42, an input of 10:15 compares equal and stays; an input of 10:14 is
            // replaced with 10:15.
            val now = Calendar.getInstance()
            now.setSecond(0)
            now.setMillisecond(0)
            // a start in the past is moved to the current minute
            if (now.compareToDate(date.withTimeOf(time)) > 0) {
                requireView().findViewById<InputText>(R.id.dateInput).setTextInternal(
                    Formatters.formatDateDefault(now.time, Patterns.localizedDatePattern),
                    false
                )
                requireView().findViewById<InputText>(R.id.timeInput).setTextInternal(Formatters.formatTimeOfDate(now.time), false)
            }
        }
    }

    override fun hasSelectedOffer(): Boolean {
        // The option counts as selected only while its block is visible and the switch is on.
        // After hideOffer this is false even if the switch stayed checked. The presenter's
        // validate copies the result into the user choices.
        return (requireView().findViewById<RelativeLayout>(R.id.subscribe_option_layout).visibility == View.VISIBLE
            && requireView().findViewById<SwitchCompat>(R.id.subscribe_v2_step_offer_switch).isChecked)
    }

    /**
     * The stepper runs this in its VALIDATE phase. For an ST offer whose start is missing or not
     * between now and 15 days ahead, the presenter shows the failure dialog and returns a
     * Completable that fails with StepException.Validation.
     */
    @StepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.validate()

    override fun showErrorDialog(t: Throwable?) {
        // A null throwable shows nothing.
        t?.let { showError(it) }
    }

    override fun hideOffer() {
        // GONE also makes hasSelectedOffer return false, so a hidden option is never enabled at
        // validation.
        requireView().findViewById<RelativeLayout>(R.id.subscribe_option_layout).visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment's container adds the returned view
        // itself.
        return inflater.inflate(R.layout.subscribe_offer_step, container, false)
    }

    companion object
}
