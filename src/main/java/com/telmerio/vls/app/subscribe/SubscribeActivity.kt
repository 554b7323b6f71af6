package com.telmerio.vls.app.subscribe

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import alvelio.AlveLio
import app.extensions.putSupplement
import app.extensions.startCompleteAccountActivity
import app.mvp.PresenterOwner
import app.service.CampaignService
import app.stepper.Step
import app.stepper.StepEvent
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import app.utils.Formatters
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayListener
import com.telmerio.vls.app.subscribe.basket.BasketDialog
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.telmerio.vls.databinding.ActivitySubscribeBinding
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepView
import com.telmerio.vls.widget.stepper.StepperView
import javax.inject.Inject
import model.offer.PackageInfo as PackageInfo2

/**
 * The subscription wizard: one step a page (offer, proofs, park, badge, badge number, one page a
 * supplement, delivery, delivery address, shop, payment, done), the basket in the menu and the card
 * payment sliding in over the steps. The steps a subscription needs follow the loaded offer and the
 * user's choices; the steps themselves read and fill the choices (offersConfig) and the loaded
 * state of the presenter's use cases.
 */
class SubscribeActivity : SubscribeInjectedActivity(), SubscribeView, PresenterOwner<SubscribeContract>,
    StepEvent.StepListener {

    @Inject
    lateinit var navigator: CampaignService

    @Inject
    override lateinit var presenter: SubscribeContract

    @Inject
    lateinit var offersConfig: AlveLio

    lateinit var binding: ActivitySubscribeBinding

    private var output: SubscribeOutput? = null
    private var pkg: PackageInfo2? = null

    override fun onPrepare(extras: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        binding.stepperView.setOnStepChangedListener(this)
        bindPresenter(presenter, this)
    }

    override fun onStart() {
        super.onStart()
        if (output == null) presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_subscribe, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val prepared = super.onPrepareOptionsMenu(menu)
        basketBinding?.button?.setOnClickListener { showBasket() }
        updateBasket()
        return prepared
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_subscribe_basket -> {
            showBasket()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back goes to the previous step; on the first step it leaves the wizard.
        val stepper = binding.stepperView
        val current = stepper.currentStepId
        stepper.showPrevious()
        if (stepper.currentStepId == current) super.onBackPressed()
    }

    // region SubscribeView

    override fun showSubscription(offer: Offer, periodItem: PeriodItem?) {
        title = offer.title
    }

    override fun showPackage(packageInfo: PackageInfo2) {
        pkg = packageInfo
        // Each choice of a step (badge, supplement item, delivery) prices the package again: the
        // steps that follow the choices are set before the stepper looks for the next one.
        if (output != null) enableChoiceSteps()
        updateBasket()
    }

    override fun showAccountNotCompleted() {
        binding.loadingBar.showEmptyState()
        startCompleteAccountActivity()
        finish()
    }

    override fun showNotEligible() {
        binding.loadingBar.showEmptyState()
        AlertDialog.Builder(this)
            .setMessage(R.string.subscribe_not_eligible)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    override fun showLoadedData(output: SubscribeOutput) {
        this.output = output
        binding.loadingBar.showEmptyState()
        binding.stepperView.visibility = View.VISIBLE
        insertSupplementSteps(output)
        enableSteps(output)
        binding.stepperView.startStepping(R.id.offerStep)
    }

    override fun showError(throwable: Throwable) {
        binding.loadingBar.showException(throwable)
    }

    override fun showLoading() {
        binding.stepperView.visibility = View.INVISIBLE
        binding.loadingBar.showLoading()
    }

    override fun showAccountInfo(output: SubscribeOutput) {
        this.output = output
        updateBasket()
    }

    override fun showPaymentScreen(order: Order, listener: PayListener) {
        binding.paymentView.visibility = View.VISIBLE
        binding.paymentViewBackground.visibility = View.VISIBLE
        showPayment(binding.payFragment, binding.motionLayout, order, listener)
    }

    // endregion

    // region Steps

    /**
     * One page a supplement of the offer, just before the delivery step.
     */
    private fun insertSupplementSteps(output: SubscribeOutput) {
        output.supplements.forEach { supplement ->
            val stepView = StepView(this, View.generateViewId(), SupplementStepFragment::class.java.name,
                Bundle().apply { putSupplement(supplement) })
            binding.stepperView.insertStepViewById(stepView, R.id.deliveryStep)
        }
    }

    /**
     * The steps the loaded offer needs; those that follow the user's choices are set again each time
     * the step changes.
     */
    private fun enableSteps(output: SubscribeOutput) {
        val stepper = binding.stepperView
        stepper.enableStep(R.id.draraVex, output.hasProofsToDisplay)
        stepper.enableStep(R.id.parkStep, output.offer.isParkTypeValue)
        stepper.enableStep(R.id.badgeStep, output.offer.badges.isNotEmpty())
        enableChoiceSteps()
    }

    private fun enableChoiceSteps() {
        val stepper = binding.stepperView
        stepper.enableStep(R.id.badgeNumberStep, offersConfig.isOwnerBadge)
        stepper.enableStep(R.id.deliveryStep, offersConfig.hasUnfilledSupplement())
        stepper.enableStep(R.id.shopsStep, offersConfig.isShopDelivery)
        stepper.enableStep(R.id.deliveryAddressStep, offersConfig.isHomeDelivery)
    }

    /** Enabling a step creates its page: only a change of the choices does it, once. */
    private fun StepperView.enableStep(stepId: Int, enabled: Boolean) {
        if (findStep(stepId).isEnabled != enabled) setStepEnabled(stepId, enabled)
    }

    override fun onStepChanged(step: Step) {
        if (output != null) enableChoiceSteps()
        updateBasket()
    }

    override fun onStepShown() {
        // Moving on from the last step: the subscription is done.
        setResult(RESULT_OK, Intent())
        finish()
    }

    // endregion

    // region Basket

    private fun updateBasket() {
        val price = pkg?.finalPrice ?: return
        basketBinding?.button?.text = Formatters.DisplayFormatters.formatCurrency(price)
    }

    private fun showBasket() {
        val data = output ?: return
        BasketDialog(this, data, navigator).apply {
            setOffer(true, offersConfig.quantity)
            setProofState(offersConfig.items.size, offersConfig.items.isNotEmpty())
            setBadge(offersConfig.badge, offersConfig.badge != null, false)
            setSupplements(offersConfig.supplements)
            setDelivery(offersConfig.delivery, data.hasSupplements)
            setPark(offersConfig.park, data.offer.isParkTypeValue)
            setPayment(data.account.payment, true)
            pkg?.let { setPromoCode(it) }
        }.show()
    }

    // endregion
}
