/*
 * Sends the typed text to the presenter on every edit and renders what comes back: station pages
 * and place pages, kept in two lists and always shown as stations then places. Picking a station
 * or the user's location finishes at once. Picking a place first asks the presenter for its
 * details, and finishing follows in showGooglePlaceDetails. Every finish goes through finishWith,
 * so the caller gets RESULT_OK only with an item.
 */
package com.telmerio.vls.app.map.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import app.behavior.AppBehavior
import app.extensions.getMyLocation
import app.extensions.putMapEvent
import app.extensions.putMapOriginItem
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlaceDetails
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.map.model.MapEvent
import com.telmerio.vls.databinding.ActivitySearchMapBinding
import com.telmerio.vls.databinding.SearchInputBinding
import com.telmerio.vls.luxembourg.R
import search.adapter.SearchableAdapter
import java.io.Serializable
import javax.inject.Inject

/**
 * Search screen opened from the map and the itinerary screen: the user types a station name,
 * number or address, or a place, and picks one (or "my location"); the pick goes back to the
 * caller as the map origin item extra (an OpenDataStation, a GooglePlaceDetails or a Location).
 */
class SearchMapActivity : SearchMapBaseActivity(), SearchMapView {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: SearchMapPresenterContract

    private lateinit var binding: ActivitySearchMapBinding
    private lateinit var searchInput: EditText
    private lateinit var adapter: SearchableAdapter
    private var stations: List<OpenDataStation> = emptyList()
    private var places: List<GooglePlace> = emptyList()

    /**
     * Reads the field set up in onCreate; reading it earlier throws, because the field is
     * lateinit.
     */
    override val searchText: String
        get() = searchInput.text?.toString().orEmpty()

    override fun requiresLogin(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding, true)
        // The location is handed over only when the presenter is a SearchMapPresenter, and it may
        // be null when the intent carries none.
        bindPresenter(presenter, this)
        (presenter as? SearchMapPresenter)?.location = intent.getMyLocation()

        val header = SearchInputBinding.inflate(layoutInflater)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // The search header replaces the title as a full-width custom view in the action bar.
            setCustomView(header.root, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        searchInput = header.searchInputText.findViewById(R.id.editText)
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change, deletions included, starts a search; an empty field searches for
                // the empty string.
                presenter.search(s?.toString().orEmpty())
            }
        })

        // "My location" is offered only when the caller knows where the user is.
        val myLocation = intent.getMyLocation()
        binding.myLocationLayout.visibility = if (myLocation != null) View.VISIBLE else View.GONE
        // The text view copies the layout's visibility, so both show or hide together.
        binding.myLocationTextView.visibility = binding.myLocationLayout.visibility
        binding.myLocationTextView.setOnClickListener { myLocation?.let(::finishWith) }
        binding.myLocationLayout.setOnClickListener { myLocation?.let(::finishWith) }

        adapter = SearchableAdapter(behavior.contract.features)
        // Items of any other type are ignored on click.
        adapter.setItemClickListener { _, item, _ ->
            when (item) {
                is OpenDataStation -> finishWith(item)
                is GooglePlace -> presenter.selectPlace(item)
            }
        }
        binding.stationsSearchRecyclerView.adapter = adapter
    }

    override fun onPrepare(extras: Bundle?) {
    }

    override fun onReconnected() {
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no item.
        finish()
        return true
    }

    private fun finishWith(item: Serializable) {
        // The map moves to the pick as a search result (MapFragment: the itinerary info window).
        setResult(Activity.RESULT_OK, Intent().putMapOriginItem(item).putMapEvent(MapEvent.SEARCH))
        finish()
    }

    /** Stations first (favourites first among them), then places. */
    private fun showResults() = adapter.setItems(stations + places)

    override fun clearResults() {
        stations = emptyList()
        places = emptyList()
        showResults()
    }

    override fun hideSearchProgress() {
        // Shows or hides the empty state depending on whether the adapter holds no items, the same
        // call as showEmptyState.
        binding.loadingBar.showEmptyState(adapter.isEmpty())
    }

    override fun showEmptyState() {
        binding.loadingBar.showEmptyState(adapter.isEmpty())
    }

    override fun showStations(query: String, append: Boolean, stations: List<OpenDataStation>) {
        // append adds the page to the stations already shown, so [A, B] plus [C] gives [A, B, C].
        // Either way the places are dropped, so a new station result clears places until the
        // presenter sends them again.
        this.stations = if (append) this.stations + stations else stations
        places = emptyList()
        showResults()
    }

    override fun showStationsError(throwable: Throwable) {
        // Errors only change the loading bar; the lists already shown stay.
        binding.loadingBar.showException(throwable)
    }

    override fun showGooglePlaces(loadMore: Boolean, places: List<GooglePlace>) {
        // Places never touch the station list; loadMore adds the page to the places already shown.
        this.places = if (loadMore) this.places + places else places
        showResults()
        binding.loadingBar.showEmptyState(adapter.isEmpty())
    }

    override fun showGooglePlacesError(throwable: Throwable) {
        binding.loadingBar.showException(throwable)
    }

    override fun showFavoriteStations(stationIds: List<Long>) {
        // The adapter is refilled so that rows already shown pick up the favourite ids.
        adapter.setFavoriteStationIds(stationIds)
        showResults()
    }

    override fun showGooglePlaceDetails(placeDetails: GooglePlaceDetails) {
        finishWith(placeDetails)
    }
}
