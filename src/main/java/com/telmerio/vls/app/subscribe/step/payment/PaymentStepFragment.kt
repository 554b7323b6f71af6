/*
 * Runs the payment step of the subscription stepper. An injected presenter drives the screen by
 * calling the PaymentStepView methods, and user actions (promo code button, card button, terms
 * download) are passed back to it. The presenter is bound in onAttach, the view binding is
 * inflated in onCreateView, and the adapter, listeners and stepper next button are wired in
 * onViewCreated. Stepper annotations send step start and validation to the presenter. The binding
 * is cleared in onDestroy, after which any view method that reaches `binding` throws.
 */
package com.telmerio.vls.app.subscribe.step.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SelectionMode
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.SubscribePaymentStepBinding
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.luxembourg.R.id as ViewIds
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import app.behavior.AppBehavior
import domain.account.Document
import app.extensions.startNavigationActivity
import app.extensions.startSubscribeErrorActivity
import app.utils.Formatters
import alvelio.AlveLio
import app.subscribe.payment.PaymentMethodAdapter
import app.subscribe.payment.PaymentStepPresenterContract
import app.subscribe.payment.PaymentStepView
import model.offer.PackageInfo as OfferPackage
import app.util.IntentUtils as DocumentSharer
import app.stepper.StepEvent as OnStepEvent
import app.stepper.StepWork as OnStepWork
import viewbinding.applyVisibility

import javax.inject.Inject

class PaymentStepFragment :
    PaymentStepFragmentBase(),
    PaymentStepView {
    /**
     * Read in onAttach by bindPresenter, so it must be injected by then; lateinit throws if it is
     * read earlier.
     */
    @Inject
    override lateinit var presenter: PaymentStepPresenterContract

    /**
     * Its `enabled` flag is one of the two conditions that shows the future payment text in
     * showUpgradeConfirmation.
     */
    @Inject
    lateinit var userChoices: AlveLio

    /**
     * Its feature flags set the default opt-in states and whether the partner checkbox may be
     * shown.
     */
    @Inject
    lateinit var behavior: AppBehavior

    /**
     * Created only in initAdapter (from onViewCreated); hasSelectedPaymentMethod or
     * showConfirmation called before that would hit an uninitialized lateinit.
     */
    private lateinit var adapter: PaymentMethodAdapter

    /**
     * Non-null only from onCreateView until onDestroy; `binding` unwraps it with !! and so throws
     * outside that window.
     */
    private var viewBinding: SubscribePaymentStepBinding? = null
    private val binding get() = viewBinding!!

    /**
     * PROXIES
     */
    override val promoCode: String get() = binding.promoCodeInput.getText()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the presenter is bound to this view before any step event
        // reaches it.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SubscribePaymentStepBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    /**
     * STEP LIFECYCLE
     */

    @OnStepEvent(event = StepLifecycle.Event.ON_INITIALIZE)
    fun initializeStep() = presenter.onStepStarted()

    /**
     * Triggered by the stepper's VALIDATE work; the presenter decides what happens next through
     * showValidationError, showOrder and similar callbacks.
     */
    @OnStepWork(work = StepLifecycle.Work.VALIDATE)
    fun validateStep() = presenter.validate()

    /**
     * True after the user taps an item in single selection mode, or after showConfirmation
     * preselects position 0.
     */
    override fun hasSelectedPaymentMethod(): Boolean = adapter.hasSelection()

    override fun showPackage(pkg: OfferPackage) {
        val activity = activity
        // Only a host implementing SubscribeView gets the package; with any other host neither the
        // package nor the pay amount is shown.
        if (activity is SubscribeView) {
            activity.showPackage(pkg)
            // The pay button label is updated from the same package the host displays.
            showPayAmount(pkg.finalPrice)
        }
    }

    /**
     * Used when the badge needs no payment: promo code and payment method sections are hidden in
     * favour of the free text.
     */
    override fun showNoPaymentForBadge() {
        binding.apply {
            promoCodeLayout.visibility = View.GONE
            paymentMethodsLayout.visibility = View.GONE
            freeTextView.visibility = View.VISIBLE
            freeTextView.setText(R.string.no_paiment_for_this_badge)
        }
    }

    override fun hidePromoCodeLoading() {
        // Ends the loading state started by showPromoCodeLoading.
        binding.promoCodeInput.updateActionButton()
    }

    override fun isOptInPartnerChecked(): Boolean = binding.optInPartnerCheckBox.isChecked

    override fun isOptInSystemChecked(): Boolean = binding.optInSystemCheckbox.isChecked

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            initAdapter()
            promoCodeInput.setActionClickListener({ onPromoCodeButtonClick() })
            val productName = getString(R.string.product_name)
            optInSystemCheckbox.text = getString(R.string.account_details_optin_system, productName)
            downloadCGAUTextView.setOnClickListener { onDownloadCgauClick(it) }

            // The stepper in the host activity uses this fragment's pay button as its next button,
            // so the host must contain a view with id stepper_view.
            requireBaseActivity()
                .findViewById<StepperView>(ViewIds.stepper_view)
                .bindNextButtons(validateStep5Button)
        }
    }

    private fun updatePayButtonState() {
        // The button follows whether the presenter can submit, not whether a payment method is
        // selected.
        binding.validateStep5Button.isEnabled = presenter.canSubmit()
    }

    private fun initAdapter() {
        adapter = PaymentMethodAdapter()
        adapter.setSelectionMode(SelectionMode.SINGLE)
        // Every tap re-evaluates the pay button, whichever item was tapped.
        adapter.setItemClickListener { _, _, _ ->
            updatePayButtonState()
        }
        binding.paymentMethodsRecyclerView.also {
            it.adapter = adapter
        }
    }

    // An already applied code is cleared from the input before the entered code is submitted.
    private fun onPromoCodeButtonClick() {
        if (presenter.hasReduction()) {
            binding.promoCodeInput.setTextInternal("")
        }
        // promoCode is read after the possible clearing, so with a reduction applied the cleared
        // input is what is passed on.
        presenter.setPromoCode(promoCode)
        presenter.loadPackage()
    }

    private fun onDownloadCgauClick(view: View) {
        presenter.downloadCgau()
    }

    private fun onCreditCardClick(view: View) {
        presenter.changePaymentMethod()
    }

    private fun showPayAmount(amount: Double) {
        binding.apply {
            // Removing the transformation method shows the formatted amount exactly as built,
            // without a style such as all caps altering it.
            validateStep5Button.text = getString(R.string.pay, Formatters.DisplayFormatters.formatCurrency(amount))
            validateStep5Button.transformationMethod = null
        }
    }

    /**
     * Three cases: both accepted gives the combined text, only cgau accepted gives the info text,
     * and anything else, including info accepted without cgau, gives the cgau text.
     */
    override fun showCgauText(cgauAccepted: Boolean, infoAccepted: Boolean) {
        binding.cgauTextView.setText(
            if (cgauAccepted && infoAccepted) R.string.account_details_cgau_and_info
            else if (cgauAccepted) R.string.account_details_info
            else R.string.account_details_cgau
        )
    }

    override fun showConfirmation(account: Account, offer: Offer, pkg: OfferPackage) {
        // Requires a valid saved payment whose method the package accepts; for example a valid CB
        // payment with package methods [CB] is listed alone and preselected.
        val hasPayment = with(account.payment) {
            isValid && method in pkg.paymentMethods
        }
        binding.freeTextView.visibility = View.GONE
        binding.paymentMethodsLayout.visibility = View.VISIBLE
        if (hasPayment) {
            adapter.setItems(listOf(account.payment))
            adapter.selectPosition(0)
        }
        updateCreditCardButton(hasPayment, pkg.paymentMethods)

        // A saved non-CB method on an ST offer only triggers a warning dialog; the rest of the
        // confirmation still runs.
        if (offer.type == Offer.Type.ST && account.payment.method != null && account.payment.method != PaymentMethod.CB) {
            VLSDialog.Builder(requireBaseActivity())
                .setTitle(R.string.alert_payment)
                .setMessage(R.string.you_cant_use_your_payment_method)
                .setNegativeButton(R.string.ok)
                .show()
        }

        showPayAmount(pkg.finalPrice)
        // Runs last so the button state reflects the preselection made above.
        updatePayButtonState()
    }

    override fun showUpgradeConfirmation(account: Account, offer: Offer, newOffer: Offer?, pkg: OfferPackage) {
        this.binding.apply {
            showConfirmation(account, offer, pkg)
            // The text describes newOffer when given, otherwise the current offer, and is visible
            // when the current offer is BATTERY or the choices flag is enabled.
            updateFuturePaymentText(newOffer ?: offer, offer.type == Offer.Type.BATTERY || userChoices.enabled)
        }
    }

    override fun updatePromoCodeVisibility(offer: Offer) {
        binding.promoCodeLayout.applyVisibility(offer.hasCampaigns)
    }

    override fun showPromoCodeValid(pkg: OfferPackage) {
        binding.apply {
            // The reduction is negated so it is shown as a discount, e.g. 5.0 is formatted as
            // -5.0.
            val amount = Formatters.DisplayFormatters.formatCurrency(-pkg.reductionAmount)
            promoCodeInput.setEditable(false)
            promoCodeInput.setActionButtonBackground(R.drawable.ic_backspace)
            promoCodeValidTextView.text = getString(R.string.subscribe_promocode_valid, amount)
            promoCodeValidTextView.visibility = View.VISIBLE
            promoCodeInvalidTextView.visibility = View.GONE
        }
    }

    override fun showError(error: Error) {
        requireBaseActivity().startSubscribeErrorActivity(error)
        requireBaseActivity().finish()
    }

    override fun showPromoCodeInvalid() {
        binding.apply {
            val hasContent = promoCodeInput.hasContent()
            promoCodeValidTextView.visibility = View.GONE
            // The invalid message appears only when the input has text, so an empty submission
            // shows no error.
            promoCodeInvalidTextView.applyVisibility(hasContent)
            promoCodeInput.setEditable(true)
            promoCodeInput.setActionButtonBackground(R.drawable.ic_ok)
        }
    }

    private fun updateCreditCardButton(
        hasSavedCard: Boolean,
        paymentEnables: List<PaymentMethod>
    ) {
        // CB accepted with no saved card gives the new card label, CB accepted with a saved card
        // gives the change label, and CB not accepted clears the label; the click listener is set
        // in every case.
        val isCbPayment = PaymentMethod.CB in paymentEnables
        val needCB = isCbPayment && !hasSavedCard
        if (needCB) {
            binding.addOrChangePaymentMethod.setText(R.string.subscribe_new_creditcard)
        } else if (isCbPayment && !needCB) {
            binding.addOrChangePaymentMethod.setText(R.string.subscribe_change_creditcard)
        } else {
            binding.addOrChangePaymentMethod.text = null
        }
        binding.addOrChangePaymentMethod.setOnClickListener { onCreditCardClick(it) }
    }

    override fun showOrder(order: Order) {
        val activity = requireBaseActivity()
        // Only a SubscribeView host can show the payment screen; otherwise nothing happens.
        if (activity is SubscribeView) {
            val listener = object : PayListener {
                override fun onStateChanged(result: PayListener.State, cause: Throwable?) {
                    when (result) {
                        // A successful payment restarts the step through the presenter; any other
                        // state shows an error only when a cause is given, and that error finishes
                        // the activity.
                        PayListener.State.OK -> presenter.onStepStarted()
                        else -> cause?.let { showError(Error(cause.message)) }
                    }
                }
            }
            activity.showPaymentScreen(order, listener)
        }
    }

    /**
     * Re-enabling depends on presenter.canSubmit, not on a flag kept here.
     */
    override fun stopSubmitting() = updatePayButtonState()

    override fun showErrorDialog(e: Throwable) = showError(e)

    override fun showPromoCodeLoading() {
        binding.promoCodeInput.showLoading()
    }

    override fun showDownloadProgress() {
        showProgress(getString(R.string.download_in_progress))
    }

    private fun updateFuturePaymentText(offer: Offer, hasPaymentMethods: Boolean) {
        // IMMEDIATE frequency reads as annually; every other frequency reads as monthly.
        val frequency = if (offer.paymentFrequency == PaymentFrequency.IMMEDIATE) {
            resources.getString(R.string.annually)
        } else {
            resources.getString(R.string.monthly)
        }
        binding.futurePaymentIndication.apply {
            applyVisibility(hasPaymentMethods)
            // A null invoicingLag leaves the text empty; otherwise the lag picks the plural form
            // and is also the first format argument, followed by price, title and frequency.
            text = offer.invoicingLag?.let {
                resources.getQuantityString(
                    R.plurals.first_charge_payment_days,
                    it,
                    it,
                    Formatters.DisplayFormatters.formatCurrency(offer.price),
                    offer.title,
                    frequency
                )
            }
        }
    }

    override fun showAccount(account: Account) {
        binding.apply {
            val builder = behavior.contract.features

            val systemOptin = account.optInSystem
            val partnerOptin = account.optInPartner
            // Checked when the account already activated the opt-in, or when it is UNSEEN and the
            // feature default is on.
            optInSystemCheckbox.isChecked = systemOptin == Account.OptIn.ACTIVATED ||
                systemOptin == Account.OptIn.UNSEEN && builder.isOptInSystemDefaultEnabled
            optInPartnerCheckBox.isChecked = partnerOptin == Account.OptIn.ACTIVATED ||
                partnerOptin == Account.OptIn.UNSEEN && builder.isOptInPartnerDefaultEnabled

            // Only UNSEEN opt-ins are shown, so decisions already made stay hidden while keeping
            // their checked state; the partner box also needs the feature not to hide it.
            optInSystemCheckbox.applyVisibility(systemOptin == Account.OptIn.UNSEEN)
            optInPartnerCheckBox.applyVisibility(
                partnerOptin == Account.OptIn.UNSEEN && !builder.isOptinCommunicationPartnerHidden
            )
        }
    }

    override fun showValidationError() {
        AndroidUtils.showDialogFromResource(requireBaseActivity(), R.string.subscribe_step_1_fail)
            .setTitle(R.string.subscribe_step_1_title)
    }

    override fun showEmptyState() {
        binding.apply {
            paymentMethodsLayout.visibility = View.GONE
            freeTextView.visibility = View.VISIBLE
            freeTextView.setText(R.string.no_paiment_for_this_offer)
        }
    }

    override fun goToSubscriptions() {
        requireBaseActivity().apply {
            // The host is finished after navigation starts, so back does not return to this step.
            startNavigationActivity(R.id.nav_subscriptions)
            finish()
        }
    }

    override fun shareDocument(document: Document) {
        DocumentSharer.shareDocument(requireBaseActivity(), document)
    }
}
