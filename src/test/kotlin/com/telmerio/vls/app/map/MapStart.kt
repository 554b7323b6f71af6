/*
 * Brings the Robolectric app up to its map screen and on to a station screen for UI tests. start
 * launches the navigation shell and polls until the map fragment exists. openStation builds on
 * start: it waits for a marker, opens the station, and then builds the StationActivity from the
 * intent the shell started. tapBikeAtPlaceDArmes first grants location permissions, switches
 * location on and sets the device position. bikeRows and settle force the layout and drawing that
 * Robolectric does not perform by itself, and every wait goes through idleUntil.
 */
package com.telmerio.vls.app.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.station.StationActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The way a rider reaches the map: the launcher, the sponsor screen closed, the shell's start destination. */
object MapStart {

    /** Lets the main looper run until done() or the timeout (the stand-in server answers on other threads). */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) = RiderSession.idleUntil(timeoutMs, done)

    /**
     * Launches a new shell on every call, so two calls give two separate activities.
     */
    fun start(): Pair<NavigationActivity, MapFragment> = start(RiderSession.launchShell(RuntimeEnvironment.getApplication()))

    /** The map of the main shell that [shell] started (its controller, for a test that sends the app to the background). */
    fun start(shell: ActivityController<NavigationActivity>): Pair<NavigationActivity, MapFragment> {
        val main = shell.get()
        var map: MapFragment? = null
        // The map sits three levels deep: the NavigationFragment found by id, then its primary
        // navigation fragment, then that fragment's children. The whole chain is read again on
        // each pass until every level exists.
        idleUntil {
            map = (main.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavigationFragment?)?.childFragmentManager
                ?.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<MapFragment>()?.firstOrNull()
            map != null
        }
        // map!! throws if the wait ended without a map fragment being found.
        return main to map!!
    }

    /**
     * A rider who stands at PLACE D'ARMES (location allowed and on) touches the map's main button
     * ("Free bike"), which opens the nearest station, and taps its first bike; returns the station
     * screen. The caller resets the device position afterwards.
     */
    fun tapBikeAtPlaceDArmes(): StationActivity {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the location switch are set before the map opens, so the main button can
        // read a position as soon as it is touched.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        FusedLocationProviderClient.setDeviceLocation(Location("test").apply { latitude = 49.6113; longitude = 6.1296 })

        val station = openStation("PLACE D'ARMES") { RiderSession.touchAtCentre(it.requireView().findViewById(R.id.magicButton)) }
        bikeRows(station).first().performClick()
        return station
    }

    /** From the launcher, the station of that marker title opened from the map (by its marker, or by [open]), its bikes listed. */
    fun openStation(title: String, open: (MapFragment) -> Unit = { assertTrue(googleMap(it).clickMarker(title)) }): StationActivity {
        val (main, mapFragment) = start()
        val map = googleMap(mapFragment)
        // Markers appear only after station data arrives, so the wait runs before any click by
        // title.
        idleUntil { map.markers.any { it.title == title } }
        open(mapFragment)
        // Idling lets the click start its activity, so nextStartedActivityForResult has an intent
        // to read.
        shadowOf(Looper.getMainLooper()).idle()
        // setup() takes the new activity through create, start and resume before it is read.
        val station = Robolectric.buildActivity(StationActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val bikes = station.findViewById<RecyclerView>(R.id.bikesRecyclerView)
        idleUntil { (bikes.adapter?.itemCount ?: 0) > 0 }
        return station
    }

    /** The bike rows of the station screen, laid out. */
    fun bikeRows(station: StationActivity): List<android.view.View> {
        val bikes = station.findViewById<RecyclerView>(R.id.bikesRecyclerView)
        // A measure spec of 0 is UNSPECIFIED, and the 1080×1920 layout is what makes the list
        // create child rows. Only rows inside that area are returned.
        bikes.measure(0, 0)
        bikes.layout(0, 0, 1080, 1920)
        // Keeps only item rows and drops rows of any other view type.
        return (0 until bikes.childCount).map { bikes.getChildAt(it) }
            .filter { bikes.getChildViewHolder(it).itemViewType == RecyclerViewAdapter.ITEM_VIEW_TYPE }
    }

    /**
     * Robolectric draws no frames, and MotionLayout runs a transition in its draw, by the clock: the
     * map's motion layout is drawn for longer than its transitions last (300 ms), so the constraint
     * set of the state it goes to applies.
     */
    fun settle(fragment: MapFragment) {
        val motion = fragment.requireView().findViewById<android.view.View>(R.id.motionLayout)
        // coerceAtLeast(1) is needed because createBitmap rejects a zero width or height, which an
        // unlaid view would have.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(motion.width.coerceAtLeast(1), motion.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        // 500 ms is longer than the 300 ms transitions, so each one reaches its end state.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            // The sleep lets the real clock advance between draws, since MotionLayout moves its
            // transitions by that clock.
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idle()
            motion.draw(canvas)
        }
    }

    /** The map stand-in under the map screen (its markers can be clicked by title). */
    fun googleMap(fragment: MapFragment): GoogleMap =
        (fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).map
}
