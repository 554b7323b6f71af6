package com.telmerio.vls.app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.luxembourg.R
import org.robolectric.RuntimeEnvironment

/** The way a rider reaches the map: the launcher, the sponsor screen closed, the shell's start destination. */
object MapStart {

    /** Lets the main looper run until done() or the timeout (the stand-in server answers on other threads). */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) = RiderSession.idleUntil(timeoutMs, done)

    fun start(): Pair<NavigationActivity, MapFragment> {
        val shell = RiderSession.openShell(RuntimeEnvironment.getApplication())
        var map: MapFragment? = null
        idleUntil {
            map = shell.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<MapFragment>()?.firstOrNull()
            map != null
        }
        return shell.requireActivity() as NavigationActivity to map!!
    }

    /** The map stand-in under the map screen (its markers can be clicked by title). */
    fun googleMap(fragment: MapFragment): GoogleMap =
        (fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).map
}
