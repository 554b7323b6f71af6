package com.telmerio.vls.app.map

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.behavior.AppBehavior
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.telmerio.vls.ViewIds
import com.telmerio.vls.app.map.wrapper.DefaultMapWrapper
import com.telmerio.vls.app.permissions.PermissionChecker
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.ContentLoadingProgressBar
import app.extensions.isLocationServiceEnabled
import app.extensions.startActivateGpsActivity
import javax.inject.Inject
import map.DefaultMapView
import map.FusedLocationSource
import map.MapView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Holds a placeholder MapView until the map is delivered to Y3, so lifecycle callbacks can call
 * mapWrapper before the real map exists.
 */
abstract class AbstractMapFragment: HiltBaseMapFragment(), OnMapReadyCallback {

    @Inject
    protected lateinit var behavior: AppBehavior
    @Inject
    lateinit var mPermissionChecker: PermissionChecker
    @Inject
    lateinit var mMyLocationSource: FusedLocationSource

    private var networkMonitored = true

    private var savedMapState: Bundle? = null

    protected var mapWrapper: MapView = DefaultMapView()
        private set

    private fun enableMyLocation() {
        val activity = requireBaseActivity()
        if (activity.isLocationServiceEnabled()) {
            mapWrapper.enableMyLocation(true)
        } else {
            activity.startActivateGpsActivity()
        }
    }

    protected abstract fun onMapWrapperReady(mapWrapper: MapView)

    /**
     * Order matters: the real wrapper must be installed before state is restored into it, and
     * subclasses are notified only after the state is restored and the camera placed.
     */
    override fun onMapReady(map: GoogleMap) {
        mapWrapper = DefaultMapWrapper(
            requireBaseActivity(),
            map,
            mPermissionChecker,
            mMyLocationSource,
            behavior
        )

        mapWrapper.clearSelection()

        // Resolving and restoring map state
        onViewStateRestored(savedMapState ?: arguments)

        mapWrapper.restoreOrRecenterCamera()

        // Notify the wrapper is ready
        onMapWrapperReady(mapWrapper)
    }

    override fun onReconnected() {
        // The cast fails with an exception if the view or the map container is absent, so this
        // must only run while the view exists.
        val mapView = view?.findViewById<View>(R.id.mapFragment) as View
        Snackbar.make(mapView, R.string.connected, Snackbar.LENGTH_LONG)
            .setTextColor(Color.WHITE)
            .setBackgroundTint(ContextCompat.getColor(requireBaseActivity(), android.R.color.holo_green_light))
            .show()
    }

    override fun onDisconnect() {
        val mapView = view?.findViewById<View>(R.id.mapFragment) as View
        // Stays visible until dismissed or replaced, unlike the reconnect message.
        Snackbar.make(mapView, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
            .setTextColor(Color.WHITE)
            .setBackgroundTint(ContextCompat.getColor(requireBaseActivity(), android.R.color.holo_red_light))
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the wrapper's state is added to the bundle the fragment has already
        // filled.
        mapWrapper.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapWrapper.clearSelection()
    }

    override fun onStop() {
        super.onStop()
        // The my-location layer is turned off on every stop.
        mapWrapper.disableMyLocation()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        savedMapState = bundle

        val supportMapFragment = childFragmentManager
            .findFragmentById(R.id.mapFragment) as SupportMapFragment

        // Placeholder wrapper until the map is delivered asynchronously
        mapWrapper = DefaultMapView()
        supportMapFragment.getMapAsync(this)

        requireView().findViewById<ImageView>(R.id.myLocationButton)
            .setOnClickListener {
                enableMyLocation()
            }
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        mapWrapper.restoreState(bundle)
    }

    fun hideMapProgress() {
        view?.findViewById<ContentLoadingProgressBar>(R.id.mapProgressBar)?.hide()
    }

    /**
     * networkMonitored is never changed in this class, so this always returns true.
     */
    override fun monitorsNetwork(): Boolean = networkMonitored

    fun showMapProgress() {
        view?.findViewById<ContentLoadingProgressBar>(R.id.mapProgressBar)?.show()
    }
}
