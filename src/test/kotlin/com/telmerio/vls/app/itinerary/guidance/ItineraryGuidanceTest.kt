/*
 * Drives ItineraryGuidanceActivity against StandInNetwork's routing server. The rider's position
 * is set through FusedLocationProviderClient.setDeviceLocation. openGuidance starts the map, waits
 * for the app behavior to initialise, then builds the guidance from an intent carrying the two
 * ends. Tests move the device and poll the fragment's views and map. The activity controller is
 * kept so that tearDown can destroy it and clear the position; the device position is shared with
 * tests that run later.
 */
package com.telmerio.vls.app.itinerary.guidance

import android.content.Intent
import android.location.Location
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.StandInNetwork
import app.extensions.putItineraryArrivalItem
import app.extensions.putItineraryDepartureItem
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.map.model.MapItem
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import com.telmerio.vls.luxembourg.R
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The turn-by-turn guidance, opened the way the system would open it: by its intent with the two
 * ends the itinerary screen carries (from the rider's position at GARE CENTRALE to the
 * station PLACE D'ARMES). The stand-in routing server's route bends once: head on along "Rue
 * de la Gare", turn left half-way into "Avenue de la Liberté", then arrive.
 */
@RunWith(RobolectricTestRunner::class)
class ItineraryGuidanceTest {

    /**
     * The two ends the itinerary screen would carry, here as model.Location values, not Android's
     * Location.
     */
    private val start = model.Location(49.5999, 6.1334)
    private val placeDArmes = model.Location(49.6113, 6.1296)
    /** Half-way along the route's first stretch (to its bend at 49.6066, 6.1305). */
    private val onFirstStretch = device(49.60325, 6.13195)

    @Before
    fun setUp() {
        StandInNetwork.startServer()
    }

    /**
     * Null until openGuidance runs, so tearDown also works for a test that never opened the
     * screen.
     */
    private var guidance: ActivityController<ItineraryGuidanceActivity>? = null

    /** The screen goes away, and its location updates with it (the device stand-in is shared by later tests). */
    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy, which ends its location updates
        // before the position is cleared.
        guidance?.pause()?.stop()?.destroy()
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun theGuidanceShowsTheNextTurnForTheRidersPosition() {
        val (fragment, _) = openGuidance(onFirstStretch)
        val street = fragment.requireView().findViewById<TextView>(R.id.currentStepStreetName)
        // Halfway along the first stretch, the next turn is the bend into the second street, so
        // the screen names that street.
        idleUntil { street.text == "Avenue de la Liberté" }
        assertEquals("Avenue de la Liberté", street.text.toString())
        // The distance to the turn is shown in metres.
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.distance_text).text.endsWith("m"))
    }

    @Test
    fun farFromTheRouteTheGuidanceAsksForARouteFromThere() {
        val (fragment, map) = openGuidance(onFirstStretch)
        idleUntil { fragment.requireView().findViewById<TextView>(R.id.currentStepStreetName).text == "Avenue de la Liberté" }

        // some 300 m west of the route: a new route starts where the rider is
        FusedLocationProviderClient.setDeviceLocation(device(49.6032, 6.1278))
        // Exact equality: the new route must begin exactly at the rider's reported coordinates.
        idleUntil { map.polylines.any { it.points.first().longitude == 6.1278 } }
        assertTrue(map.polylines.any { it.points.first().latitude == 49.6032 })
    }

    @Test
    fun atTheDestinationTheArrivalEndsTheGuidanceOnTheMap() {
        val (fragment, _) = openGuidance(onFirstStretch)
        idleUntil { fragment.requireView().findViewById<TextView>(R.id.currentStepStreetName).text == "Avenue de la Liberté" }

        // The device is placed exactly on placeDArmes, the arrival end.
        FusedLocationProviderClient.setDeviceLocation(device(49.6113, 6.1296))
        val message = fragment.getString(R.string.itinerary_arrival_message)
        // Looks for the shown AlertDialog whose message is the arrival text, ignoring any other
        // dialog that is showing.
        val arrival = {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        }
        idleUntil { arrival() != null }
        val dialog = arrival()!!
        // Confirming the arrival must finish the guidance and start NavigationActivity.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { fragment.requireActivity().isFinishing }
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, next.component!!.className)
        assertTrue(fragment.requireActivity().isFinishing)
    }

    /** The guidance screen for a rider standing at [position]; its fragment and map stand-in. */
    private fun openGuidance(position: Location): Pair<ItineraryGuidanceFragment, GoogleMap> {
        // The position is set before the map starts, so the very first location fix is the
        // rider's.
        FusedLocationProviderClient.setDeviceLocation(position)
        val (main, _) = MapStart.start()
        // Reaches the Hilt singleton component behind the application to get the app behavior that
        // StartBindings exposes.
        val behavior = StartBindings.appBehavior((main.application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        // the guidance reads the contract the app loads at its start
        idleUntil { behavior.isInitialized() }
        // Both ends are MapItem.MyLocation items, put into the intent with the same extension
        // functions the itinerary screen uses.
        val intent = Intent(main, ItineraryGuidanceActivity::class.java)
            .putItineraryDepartureItem(MapItem.MyLocation(start))
            .putItineraryArrivalItem(MapItem.MyLocation(placeDArmes))
        // Stored in the field so that tearDown can destroy the screen even when an assertion
        // fails.
        guidance = Robolectric.buildActivity(ItineraryGuidanceActivity::class.java, intent).setup()
        val activity = guidance!!.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.itineraryGuidanceFragment) as ItineraryGuidanceFragment
        // The map of the guidance fragment's child SupportMapFragment, read for its polylines.
        val map = (fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).map
        return fragment to map
    }

    /**
     * The provider name "test" carries no meaning here; only the latitude and longitude are read.
     */
    private fun device(latitude: Double, longitude: Double) =
        Location("test").apply { this.latitude = latitude; this.longitude = longitude }
}
