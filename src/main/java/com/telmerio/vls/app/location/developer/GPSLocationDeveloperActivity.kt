/*
 * Developer screen that lists stored GPS locations: onCreate inflates the layout and prepares the
 * list, and the presenter loads the locations and hands them back through showGpsLocations, which
 * replaces the adapter's items.
 */
package com.telmerio.vls.app.location.developer

import android.os.Bundle

import com.telmerio.vls.databinding.ActivityDeveloperGpsLocationBinding

import gpslocation.GpsLocationAdapter
import gpslocation.GpsLocationPresenter
import gpslocation.GpsLocationView

import javax.inject.Inject

import model.GpsLocation

import recycler.ListDivider

class GPSLocationDeveloperActivity: BaseDeveloperActivity(), GpsLocationView {
    @Inject
    lateinit var presenter: GpsLocationPresenter

    private lateinit var binding: ActivityDeveloperGpsLocationBinding
    private lateinit var adapter: GpsLocationAdapter

    /**
     * Must finish before showGpsLocations runs, because adapter is lateinit and reading it unset
     * throws.
     */
    private fun setupRecyclerView() {
        adapter = GpsLocationAdapter()
        binding.gpsLocationDeveloperRecyclerView.adapter = adapter

        with(binding) {
            with(gpsLocationDeveloperRecyclerView) {
                // Tells the RecyclerView that item changes don't alter its own size, so it can
                // skip relayout of itself.
                setHasFixedSize(true)
                addItemDecoration(ListDivider(this@GPSLocationDeveloperActivity))
            }
        }
    }

    override fun showGpsLocations(gpsLocations: List<GpsLocation>) {
        adapter.setItems(gpsLocations)
    }

    override fun onLoadPresenter(savedInstanceState: Bundle?) {
        presenter.loadGpsLocations()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperGpsLocationBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupRecyclerView()
    }
}
