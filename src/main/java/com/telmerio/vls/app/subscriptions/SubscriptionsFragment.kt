/*
 * Shows a person's subscription periods in a list with two expandable sections: current or future
 * periods, and past periods under a history header. The fragment binds its presenter in onAttach
 * and builds the adapter in onCreate. In onViewCreated it attaches that adapter to the list and
 * asks the presenter to load, unless a load has already succeeded. The presenter then calls back
 * through showProgress, showPeriods, hideProgress or showLoadSubscriptionsError. Tapping a period
 * opens its details screen.
 */
package com.telmerio.vls.app.subscriptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.luxembourg.R

import app.extensions.putHasValidBatterySubscription
import app.extensions.putSubscriptionPeriod

import com.telmerio.vls.databinding.FragmentSubscriptionsBinding

import app.ui.list.DividerDecoration
import app.ui.list.ExpandableGroup
import app.ui.list.ExpandableItem

import app.subscriptions.SubscriptionsAdapter
import app.subscriptions.SubscriptionsFlow
import app.subscriptions.SubscriptionsView

import javax.inject.Inject

class SubscriptionsFragment : SubscriptionsFragmentBase(), SubscriptionsView {

    @Inject
    override lateinit var presenter: SubscriptionsFlow

    /**
     * Set true when periods are shown and false on an error. Because the fragment instance and its
     * adapter outlive a recreated view, this lets onViewCreated skip reloading data the adapter
     * already holds.
     */
    private var isLoaded = false

    // The views of fragment_subscriptions, through its binding.
    private val recyclerView get() = FragmentSubscriptionsBinding.bind(requireView()).listView
    /**
     * This is nullable because presenter callbacks may arrive when no view exists, whereas
     * recyclerView's requireView would throw then.
     */
    private val loadingBar get() = view?.let { FragmentSubscriptionsBinding.bind(it).loadingBar }

    /**
     * Set in onCreate, so it exists before onViewCreated or any presenter callback touches it.
     */
    private lateinit var adapter: SubscriptionsAdapter

    private fun initAdapter() {
        val activity = requireBaseActivity()

        adapter = SubscriptionsAdapter().apply {
            addSectionSpec(object : ExpandableGroup<PeriodItem>() {

                // The first section takes periods that are current or still to come.
                override fun matches(item: PeriodItem): Boolean {
                    return item.isCurrent || item.isFuture
                }

                override fun createItem(item: PeriodItem): ExpandableItem {
                    return ExpandableItem()
                }
            })
            addSectionSpec(object : ExpandableGroup<PeriodItem>() {

                // The second section takes periods that are over, under a header built with 2 and
                // the history string.
                override fun matches(item: PeriodItem): Boolean {
                    return item.isPast
                }

                override fun createItem(item: PeriodItem): ExpandableItem {
                    return ExpandableItem(2, activity.getString(R.string.subscription_history))
                }
            })

            // The flag is whatever the presenter last computed, so it stays false if no load has
            // succeeded yet.
            setItemClickListener { _, periodItem, _ ->
                val intent = Intent(activity, SubscriptionActivity::class.java)
                intent.putSubscriptionPeriod(periodItem)
                intent.putHasValidBatterySubscription(presenter.isSubscriptionsEnabled)
                startActivity(intent)
            }
        }
    }

    private fun setupRecyclerView() {
        val activity = requireBaseActivity()

        with(recyclerView) {
            addItemDecoration(DividerDecoration(activity))
            setHasFixedSize(true)
            // The label is needed because, inside with(recyclerView), a bare adapter would name
            // the RecyclerView's own property.
            adapter = this@SubscriptionsFragment.adapter
        }
    }

    override fun showPeriods(items: List<PeriodItem>) {
        adapter.setItems(items)
        isLoaded = true
    }

    override fun showLoadSubscriptionsError(error: Throwable) {
        // Setting isLoaded false means the next view creation retries the load.
        loadingBar?.showException(error)
        isLoaded = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding here, before the view exists, ensures the presenter is bound when onViewCreated
        // calls onStart.
        bindPresenter(presenter, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_subscriptions, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // Example: the first onViewCreated loads the data. If the view is then destroyed and
        // recreated after showPeriods, no reload happens. After an error, it reloads.
        if (!isLoaded) {
            presenter.onStart()
        }
    }

    override fun showProgress() {
        loadingBar?.showLoading()
    }

    override fun hideProgress() {
        // Ending progress switches the loading bar to its empty state rather than hiding it.
        loadingBar?.showEmptyState()
    }
}
