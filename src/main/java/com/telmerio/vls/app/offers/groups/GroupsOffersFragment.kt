/*
 * Shows subscription offer groups in a list and opens the offers of a tapped group. onCreate binds
 * the presenter and builds the adapter. onViewCreated then reads the arguments, attaches the
 * adapter and asks for groups unless already loaded. The presenter answers through showGroups or
 * showError. isDataLoaded is set by those callbacks and reset by readArguments, and it decides
 * whether a new view reloads.
 */
package com.telmerio.vls.app.offers.groups

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.subscribe.RenewalOffersActivity
import com.telmerio.vls.luxembourg.R
import app.extensions.getOffer
import app.extensions.getSubscriptionPeriod
import app.extensions.putGroupOffers
import app.extensions.putSubscriptionPeriod
import groups.offers.GroupsAdapter
import groups.offers.GroupsPresenter
import groups.offers.GroupsView
import javax.inject.Inject

class GroupsOffersFragment : GroupsOffersFragmentBase(), GroupsView {

    @Inject
    override lateinit var presenter: GroupsPresenter

    /**
     * True once groups reached the adapter; the field lives on the fragment, not the view, so a
     * recreated view for the same period skips a second request.
     */
    private var isDataLoaded = false

    private lateinit var adapter: GroupsAdapter

    private var periodItem: PeriodItem? = null
    private var offer: Offer? = null

    private fun initAdapter() {
        adapter = GroupsAdapter()
        // The listener ignores its first and third arguments and only uses the tapped Grouping.
        adapter.setListener { _, item, _ ->
            openOffers(item)
        }
    }

    private fun readArguments() {
        val arguments = arguments
        // Example: groups were loaded for a period whose subscription id is X. If the new
        // arguments carry X again, the flag stays true. If they carry Y, or no subscription after
        // one with X, it drops to false and onViewCreated reloads. Two absent periods count as
        // equal.
        val newPeriodItem = arguments?.getSubscriptionPeriod()

        // keep the loaded state only when the same subscription period is shown again
        isDataLoaded = isDataLoaded &&
                (newPeriodItem?.subscription?.displayableId == periodItem?.subscription?.displayableId)

        periodItem = newPeriodItem
        offer = arguments?.getOffer()
    }

    private fun setupRecycler() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.listView)
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter
    }

    private fun openOffers(grouping: Grouping) {
        val activity = requireBaseActivity()
        // The grouping is always put on the intent; the period only when one was passed in.
        startActivity(Intent(requireBaseActivity(), OffersActivity::class.java)
                .apply {
                    putGroupOffers(grouping)
                    periodItem?.let { period ->
                        putSubscriptionPeriod(period)
                    }
                })
        // When hosted by the renewal flow, that activity is finished, so pressing back from the
        // offers does not return to it.
        if (activity is RenewalOffersActivity) activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPresenter(presenter, this)
        initAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupRecycler()

        if (!isDataLoaded) {
            presenter.loadGroups()
        }
    }

    override fun showGroups(groups: List<Grouping>) {
        adapter.setItems(groups)
        isDataLoaded = true
        view?.findViewById<LoadingBar>(R.id.loadingBar)?.showEmptyState()
    }

    override fun showError(error: Throwable) {
        // Clearing the flag makes the next onViewCreated request groups again; the snackbar's
        // retry action calls loadGroups directly without waiting for that.
        isDataLoaded = false
        view?.findViewById<LoadingBar>(R.id.loadingBar)?.showException(error)
        val snackbar = Snackbar.make(
                requireView().findViewById<CoordinatorLayout>(R.id.mainContent),
                error.message ?: getString(R.string.error_title),
                Snackbar.LENGTH_LONG
        )
        snackbar.view.setBackgroundColor(
                ContextCompat.getColor(requireBaseActivity(), R.color.colorBackground)
        )
        snackbar.setAction(R.string.retry) {
            presenter.loadGroups()
        }.show()
    }

    override fun hideLoading() {
        view?.findViewById<LoadingBar>(R.id.loadingBar)?.showLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_groups_offers, container, false)
    }
}
