/*
 * Base fragment for screens built around a map held in a child SupportMapFragment. Until the map
 * is ready, mapWrapper is a NullMapWrapper, so lifecycle calls such as stop, saveState and
 * restoreState can be made at any time. onMapReady then swaps in a DefaultMapWrapper, starts or
 * stops it, replays the last restored state and passes it to the subclass through onWrapperReady.
 * The fragment also shows snackbars for connection changes and turns on the my-location layer when
 * permission is granted.
 */
package com.telmerio.vls.app.map

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import base.BaseBindingFragment

import behavior.SubscriptionBehavior

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.telmerio.vls.app.map.wrapper.DefaultMapWrapper
import com.telmerio.vls.app.map.wrapper.MapWrapper
import com.telmerio.vls.app.map.wrapper.NullMapWrapper
import com.telmerio.vls.databinding.FragmentBaseMapBinding
import com.telmerio.vls.luxembourg.R

import javax.inject.Inject

import locationpermission.LocationPermission

import mapsdk.MapInstance
import mapsdk.MapReadyCallback

import mylocation.MyLocationSource

import permissions.PermissionChecker

abstract class BaseMapFragment: BaseBindingFragment<FragmentBaseMapBinding>(), MapReadyCallback {
    /**
     * The setter is private, so only this class replaces the wrapper; subclasses receive the ready
     * one through onWrapperReady.
     */
    protected var mapWrapper: MapWrapper = NullMapWrapper()
        private set

    @Inject
    lateinit var behavior: SubscriptionBehavior

    @Inject
    lateinit var mPermissionChecker: PermissionChecker

    @Inject
    lateinit var mMyLocationSource: MyLocationSource

    private var mapEnabled = true

    private var savedMapState: Bundle? = null

    override fun isMapEnabled(): Boolean {
        return mapEnabled
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseMapBinding = FragmentBaseMapBinding::inflate

    final override fun onMapReady(map: MapInstance) {
        this.mapWrapper = DefaultMapWrapper(
            activity = requireAppCompatActivity(),
            map = map,
            permissionChecker = mPermissionChecker,
            myLocationSource = mMyLocationSource,
            behavior = behavior
        )

        // Subclasses override shouldResumeMap to keep the new wrapper stopped.
        if (shouldResumeMap()) {
            mapWrapper.start()
        } else {
            mapWrapper.stop()
        }

        // We updated the mapwrapper so we need to force it to restore state
        onViewStateRestored(savedMapState ?: arguments)
        // Runs after the state replay, so the subclass gets a wrapper that already holds the saved
        // state; when no state was saved, the fragment arguments are used instead.
        onWrapperReady(mapWrapper)
    }


    /**
     * getMapAsync leads to onMapReady later; the cast throws if R.id.mapFragment is not a
     * SupportMapFragment.
     */
    override fun onLoadPresenter(savedInstanceState: Bundle?) {
        super.onLoadPresenter(savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync(this)
    }

    override fun showConnectedSnackbar() {
        val mainCoordinatorLayout = view?.findViewById<View>(R.id.mapFragment)

        // Duration 0 is the value of Snackbar's LENGTH_LONG. The !! throws if the fragment has no
        // view or its view lacks R.id.mapFragment.
        Snackbar.make(mainCoordinatorLayout!!, R.string.connected, 0)
            .v0(Color.WHITE)
            .s0(ContextCompat.getColor(requireAppCompatActivity(), android.R.color.holo_green_light))
            .Y()
    }

    override fun onDisconnect() {
        val mainCoordinatorLayout = view?.findViewById<View>(R.id.mapFragment)

        // Stays on screen until dismissed, since the duration is indefinite.
        Snackbar.make(mainCoordinatorLayout!!, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
            .v0(Color.WHITE)
            .s0(ContextCompat.getColor(requireAppCompatActivity(), android.R.color.holo_red_light))
            .Y()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the map is ready, this goes to the NullMapWrapper.
        mapWrapper.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        mapWrapper.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drop the previous wrapper until the map is ready again
        mapWrapper = NullMapWrapper()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Kept so onMapReady can replay it into a wrapper created after this call; it is
        // overwritten on each call, including the one onMapReady itself makes.
        savedMapState = savedInstanceState
        mapWrapper.restoreState(savedInstanceState)
    }

    open fun shouldResumeMap(): Boolean {
        return true
    }

    abstract fun onWrapperReady(wrapper: MapWrapper)

    /**
     * Without permission only the request is made, and the my-location layer is left as it was.
     */
    fun enableMyLocationIfPermitted() {
        val activity = requireAppCompatActivity()
        if (LocationPermission.isGranted(activity)) {
            mapWrapper.setMyLocationEnabled(true)
        } else {
            LocationPermission.request(activity)
        }
    }
}
