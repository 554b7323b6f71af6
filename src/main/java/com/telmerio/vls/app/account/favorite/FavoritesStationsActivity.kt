/*
 * Shows the favourite stations list and relays user actions to the presenter, which calls back
 * into the FavoritesView methods. Loading, error and empty states all go through the single
 * loadingBar. The list itself lives in the adapter, which the presenter never touches directly.
 */
package com.telmerio.vls.app.account.favorite

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.databinding.ActivityFavoritesStationsBinding
import com.telmerio.vls.databinding.StationFavoriteItemDeleteBinding
import domain.repository.FavoriteStationRepository
import ui.widget.SwipeToActionCallback
import javax.inject.Inject

/**
 * The account's favourite stations, reached from the account screen. A station is removed from
 * the favourites by swiping its row to the left; the screen then answers RESULT_OK so the account
 * screen reloads its favourite count.
 */
class FavoritesStationsActivity : HiltFavoritesStationsActivity(), FavoritesView {

    @Inject
    lateinit var behavior: AppBehavior

    @Inject
    override lateinit var presenter: FavoritesController

    @Inject
    lateinit var repository: FavoriteStationRepository

    private lateinit var binding: ActivityFavoritesStationsBinding
    private val adapter = FavoriteStationsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding the presenter before the layout exists works because it loads only on ON_START,
        // which comes after onCreate has set the binding.
        bindPresenter(presenter, this)
        binding = ActivityFavoritesStationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        // The delete row view is only what shows behind a row swiped to the left; the callback
        // reports the swiped adapter position.
        val swipe = SwipeToActionCallback(StationFavoriteItemDeleteBinding.inflate(layoutInflater).root, ItemTouchHelper.LEFT)
        // The row is not removed here; it goes only when onStationDeleted confirms the deletion.
        swipe.setOnSwipedListener { position -> presenter.deleteStation(adapter.getStation(position)) }
        ItemTouchHelper(swipe).attachToRecyclerView(binding.listView)
    }

    /** Nothing to restore: the presenter loads the stations when the screen starts. */
    override fun onPrepare(extras: Bundle?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        binding.loadingBar.showLoading()
    }

    override fun hideLoading() {
        // Hiding the loader shows the bar's empty state with no argument; showStations then sets
        // it from whether the list is empty.
        binding.loadingBar.showEmptyState()
    }

    override fun showError(error: Throwable) {
        binding.loadingBar.showException(error)
    }

    override fun showStations(stations: List<OpenDataStation>) {
        adapter.setStations(stations)
        binding.loadingBar.showEmptyState(stations.isEmpty())
    }

    override fun onStationDeleted(station: OpenDataStation) {
        adapter.removeStation(station)
        // Once set, the OK result stays for the rest of the activity, even if later deletions
        // fail.
        setResult(Activity.RESULT_OK)
    }
}
