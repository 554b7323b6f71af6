package com.telmerio.vls.app.map

import android.app.Activity
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.luxembourg.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The way a rider reaches the map: the launcher, the sponsor screen closed, the shell's start destination. */
object MapStart {

    /** Lets the main looper run until done() or the timeout (the stand-in server answers on other threads). */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun start(): Pair<NavigationActivity, MapFragment> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, launch).setup().get()
        val sponsoring = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(sponsoring.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val shell = activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavigationFragment
        var map: MapFragment? = null
        idleUntil {
            map = shell.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<MapFragment>()?.firstOrNull()
            map != null
        }
        return activity to map!!
    }

    /** The map stand-in under the map screen (its markers can be clicked by title). */
    fun googleMap(fragment: MapFragment): GoogleMap =
        (fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).map
}
