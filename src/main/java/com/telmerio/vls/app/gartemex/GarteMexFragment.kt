/*
 * Hosts the paged events list. It binds itself to the injected presenter on attach, builds the
 * adapter and RecyclerView once the view exists, and asks the presenter for another page whenever
 * the endless scroll listener fires. Events arrive through showEvents and loading state goes to
 * the layout's LoadingBar. Tapping a row, or passing a valid eventId in the activity intent, opens
 * a details dialog whose OK action leads to the map.
 */
package com.telmerio.vls.app.gartemex

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.cyclocity.vls.core.widget.LoadingBar
import com.telmerio.vls.ViewIds
import com.telmerio.vls.luxembourg.R
import app.gartemex.DisplayableEvent2 as StationEvent
import app.gartemex.Content2 as StationEventDetails
import app.extensions.startNavigationActivity
import app.ui.list.DividerDecoration
import ui.EndlessScrollListener
import java.util.UUID
import javax.inject.Inject

class GarteMexFragment : GarteMexInjectedFragment(), GarteMexView {

    /**
     * Set by initAdapter in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var mAdapter: GarteMexAdapter

    @Inject
    override lateinit var presenter: GarteMexPresenterContract

    private fun handleIntentEventId(intentExtras: Bundle) {
        // handle a potential event id passed in the extras when the feature is enabled
        if (intentExtras.containsKey("eventId")) {
            // A malformed id or a missing "eventId" value is skipped.
            intentExtras.getString("eventId")?.let {
                try { UUID.fromString(it) } catch (e: IllegalArgumentException) { null }
            }?.let {
                presenter.loadEventDetails(it)
            }
        }
    }

    private fun setupRecyclerView() {
        // The same manager instance is shared with PageScrollListener below, so both work from one
        // list position.
        val layoutManager = LinearLayoutManager(requireBaseActivity())
        requireView().findViewById<RecyclerView>(R.id.listView).apply {
            setLayoutManager(layoutManager)
            adapter = mAdapter
            // we set the size to fixed here
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration(requireBaseActivity()))
            // add the scroll listener that will trigger the load of a new page
            addOnScrollListener(PageScrollListener(layoutManager, this@GarteMexFragment))
        }
    }

    class PageScrollListener(layoutManager: LinearLayoutManager, private val fragment: GarteMexFragment) :
            EndlessScrollListener(layoutManager) {

        /**
         * The page number is ignored; the presenter keeps its own counter, so the number passed
         * here has no effect on which page loads.
         */
        override fun onLoadMore(page: Int) {
            fragment.presenter.loadNextPage()
        }
    }

    override fun showEventDetails(details: StationEventDetails) {
        val view = View.inflate(activity, R.layout.station_events_details, null)

        view.findViewById<TextView>(R.id.titleTextView).text = details.title
        view.findViewById<TextView>(R.id.descriptionTextView).text = details.description

        VLSDialog.Builder(requireBaseActivity())
                .setContentView(view)
                .setNegativeButton(R.string.go_map)
                .setPositiveButton(R.string.ok)
                .setResultListener { action, intent ->
                    if (action == VLSDialog.Action.OK) {
                        navigateToMap()
                    }
                }
                .show()
    }

    /**
     * Row taps open the details dialog straight from the tapped item's content, with no new
     * request to the presenter.
     */
    fun initAdapter() {
        mAdapter = GarteMexAdapter().also {
            it.setItemClickListener { _, stationEvent, _ ->
                showEventDetails(stationEvent.content)
            }
        }
    }

    /**
     * activity is null once the fragment is detached, and this cast then throws.
     */
    fun navigateToMap() {
        (activity as Activity).startNavigationActivity(R.id.nav_map)
    }

    /**
     * presenter is lateinit, so it must be injected by the time bindPresenter runs or reading it
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindPresenter(presenter, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter must come first: setupRecyclerView reads mAdapter, which is unset until
        // then.
        initAdapter()
        setupRecyclerView()

        // handle an event id that could have been passed in the activity intent
        activity?.intent?.extras?.apply {
            handleIntentEventId(this)
        }
    }

    override fun showLoading() {
        requireView().findViewById<LoadingBar>(R.id.loadingBar).showLoading()
    }

    override fun hideLoading() {
        requireView().findViewById<LoadingBar>(R.id.loadingBar).showEmptyState()
    }

    override fun showLoadingError(error: Throwable) {
        requireView().findViewById<LoadingBar>(R.id.loadingBar).showException(error)
    }

    /**
     * Each page from the presenter is handed to the adapter's addItems as it arrives.
     */
    override fun showEvents(events: List<StationEvent>) {
        mAdapter.addItems(events)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_station_events, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showErrorDialog(error: Throwable) {
        AndroidUtils.showErrorDialog(requireBaseActivity(), error)
    }

    override fun showProgressDialog() {
        showProgress(getString(R.string.loading))
    }

    override fun hideProgressDialog() {
        // super reaches the base fragment's hideLoading, not this class's override that puts the
        // LoadingBar in its empty state.
        super.hideLoading()
    }
}
