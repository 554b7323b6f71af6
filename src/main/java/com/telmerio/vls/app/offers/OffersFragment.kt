/*
 * Lists the offers for a subscription period or a grouping and starts the subscription flow for
 * the chosen offer. onCreate binds the presenter and reads the Grouping from the host activity's
 * intent. onViewCreated restores the period and offer from the arguments, wires the picker to the
 * adapter, and asks the presenter to load offers unless they are already loaded. The presenter
 * answers through showAlerts, setAccountCompleted, showOffers and showOffersError, which set the
 * lock and completion flags and drive the loading bar. startSubscribe reads those flags to choose
 * between the locked dialog, the complete-account screen and SubscribeActivity.
 */
package com.telmerio.vls.app.offers

import app.utils2.MatomoTracker as AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.app.subscribe.SubscribeActivity
import com.telmerio.vls.luxembourg.R
import app.extensions.getGroupOffers
import app.extensions.getOffer
import app.extensions.getSubscriptionPeriod
import app.extensions.isRefreshOffers
import app.extensions.putOffer
import app.extensions.putSubscriptionPeriod
import app.extensions.startCompleteAccountActivity
import app.extensions.startNavigationActivity
import javax.inject.Inject
import app.offers3.OffersAdapter
import app.offers3.OffersPresenterContract
import app.offers3.OffersView

class OffersFragment : OffersFragmentBase(), OffersView {

    /**
     * Must be set before onCreate, because onCreate binds it to this view.
     */
    @Inject override lateinit var presenter: OffersPresenterContract
    private lateinit var adapter: OffersAdapter

    private var selectedPeriod: PeriodItem? = null
    private var selectedOffer: Offer? = null
    /**
     * Keeps the chosen offer while the locked dialog or the complete-account screen is shown. It
     * is cleared only once SubscribeActivity has been launched, so showOffers can retry it later.
     */
    private var pendingOffer: Offer? = null
    private var grouping: Grouping? = null

    private var accountLocked: Boolean = false
    private var renewalMode: Boolean = false
    private var accountCompleted: Boolean = false
    /**
     * showOffers sets this to true and showOffersError sets it to false. While it is true, a
     * recreated view skips reloading, unless restoreSelection sees that the subscription changed.
     */
    private var isContentLoaded: Boolean = false

    override fun initPresenter() {
        AnalyticsTracker.trackEvent(matomoTracker, "Visite", "Page", "Offers")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10016 -> {
                // The subscribe screen asked for a refresh when it was cancelled. Any other result
                // leaves the list as it is.
                if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    if (data.isRefreshOffers()) {
                        reloadOffers()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_offers, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPresenter(presenter, this)

        val signUpBundle = requireBaseActivity().intent
        grouping = signUpBundle.getGroupOffers()

        createAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupPicker, which reads selectedOffer. It must also run before the load
        // check, because it may clear isContentLoaded.
        restoreSelection()
        setupPicker()

        if (!isContentLoaded) {
            reloadOffers()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun restoreSelection() {
        // If the stored and new periods have the same displayableId, the flag is kept. A different
        // id, or null on one side only, clears it. Both sides null count as equal.
        val period = arguments?.getSubscriptionPeriod()
        // Loaded content is only kept while the subscription of the period stays the same
        isContentLoaded = isContentLoaded && (period?.subscription?.displayableId ==
                this@OffersFragment.selectedPeriod?.subscription?.displayableId)
        selectedPeriod = period
        selectedOffer = arguments?.getOffer()
    }

    private fun createAdapter() {
        adapter = OffersAdapter()
    }

    private fun setupPicker() {
        adapter.setSelectedOffer(selectedOffer)
        requireView().findViewById<OffersPickerView>(R.id.offerPickerView).setAdapter(adapter)
        requireView().findViewById<OffersPickerView>(R.id.offerPickerView).setOnOfferSelectedListener { _, offer, _ ->
            startSubscribe(offer)
        }
    }

    fun setRenewalMode(enabled: Boolean) {
        this.renewalMode = enabled
    }

    private fun startSubscribe(offer: Offer?) {
        // A null offer keeps the earlier pending offer, so showOffers can pass it again.
        if (offer != null) {
            pendingOffer = offer
        }

        // The locked-account dialog stops the flow; the steps below do not run after it is shown.
        if (accountLocked) {
            VLSDialog.Builder(requireBaseActivity())
                .setMessage(R.string.locked_account)
                .setNegativeButton(R.string.regularize)
                .setResultListener { action, _ ->
                    if (action == VLSDialog.Action.OK) {
                        requireBaseActivity().startNavigationActivity(R.id.nav_account)
                    }
                }
                .show()
            return
        }

        // A null pendingOffer makes the check null, not false, so it skips this redirect. Only an
        // offer whose isStType is false, outside renewal mode and with an incomplete account,
        // leads here.
        if (!renewalMode && !accountCompleted && pendingOffer?.isStType == false) {
            requireBaseActivity().startCompleteAccountActivity()
            return
        }

        // Captured so the host can be finished after the launch when it is a
        // RenewalOffersActivity.
        val currentActivity = requireBaseActivity()
        val intent = Intent(requireBaseActivity(), SubscribeActivity::class.java)
        intent.putOffer(pendingOffer)
        selectedPeriod?.let {
            intent.putSubscriptionPeriod(it)
        }
        startActivityForResult(intent, 10016)
        if (currentActivity is RenewalOffersActivity) {
            currentActivity.finish()
        }

        // Cleared only on this path, so a redirect above keeps the offer for a later retry.
        pendingOffer = null
    }

    override fun showLoading() {
        view?.findViewById<LoadingBar>(R.id.loadingBar)?.showLoading()
    }

    override fun setAccountCompleted(completed: Boolean) {
        accountCompleted = completed
    }

    override fun showAlerts(alerts: List<Alert>) {
        // The account is locked when the most severe alert is a rejected payment
        val status = alerts.minByOrNull { it.value.ordinal }?.value
        // minByOrNull treats the lowest ordinal as the most severe. An empty list gives null, so
        // the account counts as unlocked.
        accountLocked = status == Alert.Status.PAYMENT_REJECTED || status == Alert.Status.POST_PAYMENT_REJECTED
    }

    override fun showOffers(offers: List<Offer>) {
        adapter.setItems(offers)
        isContentLoaded = true
        // Selects the first item before the branches below, so selectItem can override it for a
        // pending offer.
        requireView().findViewById<OffersPickerView>(R.id.offerPickerView).selectFirst()

        if (selectedPeriod != null) {
            // With a period, exactly one offer goes straight to subscribe. Zero or several offers
            // show the empty state instead. Zero offers inside RenewalOffersActivity also notify
            // that activity.
            if (offers.size == 1) {
                startSubscribe(offers.single())
            } else {
                val activity = requireBaseActivity()
                if (offers.isEmpty() && activity is RenewalOffersActivity) {
                    activity.onNoOffersAvailable()
                }

                view?.findViewById<LoadingBar>(R.id.loadingBar)?.showEmptyState()
            }
        } else if (pendingOffer != null) {
            // If the pending offer is found, its index is selected in the picker. Subscribing is
            // retried even when the offer is not in the new list, which gives an index of -1.
            val checkedId = offers.indexOfFirst { it.offerId == pendingOffer!!.offerId }
            if (checkedId != -1) {
                requireView().findViewById<OffersPickerView>(R.id.offerPickerView).selectItem(checkedId)
            }

            startSubscribe(pendingOffer)
            view?.findViewById<LoadingBar>(R.id.loadingBar)?.showEmptyState()
        } else {
            // Passes whether the list is empty to the loading bar.
            view?.findViewById<LoadingBar>(R.id.loadingBar)?.showEmptyState(offers.isEmpty())
        }
    }

    override fun showOffersError(e: Throwable) {
        // Cleared so the next view creation loads the offers again.
        isContentLoaded = false
        val loadingBar = view?.findViewById<LoadingBar>(R.id.loadingBar)
        loadingBar?.showException(e)
        // Falls back to the generic error title when the exception has no message.
        val message = e.message ?: getString(R.string.error_title)
        val snackbar = Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.main_content), message,
            Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(requireBaseActivity(), R.color.colorBackground))
        snackbar.setAction(R.string.retry) {
            // Retries with the same subscription and grouping id as reloadOffers.
            presenter.loadOffers(selectedPeriod?.subscription, grouping?.id)
        }.show()
    }

    fun reloadOffers() {
        // Public so OffersActivity can reload after a result. A null period or grouping is passed
        // as a null argument.
        presenter.loadOffers(selectedPeriod?.subscription, grouping?.id)
    }
}
