package com.telmerio.vls.app.subscribe.changeBadge

import android.os.Bundle
import android.view.View
import app.mvp.PresenterOwner
import app.subscribe.tracking.SubscribeUseCase.SubscribeOutput
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.vls.app.pay.PayListener
import alvelio.AlveLio
import app.service.CampaignService
import com.telmerio.vls.app.subscribe.SubscribeContract
import com.telmerio.vls.app.subscribe.SubscribeView
import com.telmerio.vls.databinding.ActivityChangeBadgeBinding
import com.telmerio.vls.luxembourg.R
import javax.inject.Inject
import model.offer.PackageInfo as PackageInfo2

/**
 * The wizard of a new badge for a subscription (SubscribeAction.CHANGE_BADGE): pick the badge, its
 * delivery address, pay the reedit amount, done.
 */
class ChangeBadgeActivity : InjectableChangeBadgeActivity(), SubscribeView, PresenterOwner<SubscribeContract> {

    @Inject
    lateinit var subscribeContract: SubscribeContract

    @Inject
    lateinit var alveLio: AlveLio

    @Inject
    lateinit var campaignService: CampaignService

    override val presenter: SubscribeContract
        get() = subscribeContract

    lateinit var binding: ActivityChangeBadgeBinding

    override fun onPrepare(extras: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeBadgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindPresenter(presenter, this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun showSubscription(offer: Offer, periodItem: PeriodItem?) {
        title = offer.title
    }

    override fun showPackage(packageInfo: PackageInfo2) {}

    override fun showAccountNotCompleted() {
        finish()
    }

    override fun showNotEligible() {
        finish()
    }

    override fun showLoadedData(output: SubscribeOutput) {
        binding.loadingBar.showEmptyState()
        binding.stepperView.startStepping(R.id.badgeStep)
    }

    override fun showError(throwable: Throwable) {
        binding.loadingBar.showException(throwable)
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun showAccountInfo(output: SubscribeOutput) {}

    override fun showPaymentScreen(order: Order, listener: PayListener) {
        binding.paymentView.visibility = View.VISIBLE
        showPayment(binding.payFragment, binding.motionLayout, order, listener)
    }
}
