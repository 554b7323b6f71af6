/*
 * Drives the map screen's search from end to end under Robolectric. MapStart.start gives the shell
 * and its map fragment, and search waits for markers, then touches the action bar's custom view so
 * SearchMapActivity is started for a result. It builds that activity from the captured intent,
 * types the query and waits for the results adapter. Each test then clicks the first row: a
 * station must come back in the finishing search's result intent, while a place's result, fed back
 * to the main activity, must move the camera. StandInNetwork's server is started before each test,
 * and any device location a test sets is cleared after it.
 */
package com.telmerio.vls.app.map.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.extensions.getMapOriginItem
import com.google.android.gms.location.FusedLocationProviderClient
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Search on the map (the search field of the map screen opens it): typing part of a station's name
 * lists it from the stand-in server, and picking it returns it to the map; typing part of an
 * address lists the place (the Places stand-in), and picking it moves the map there.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMapActivityTest {

    /**
     * The server runs before every test so that both the map's stations and the search's station
     * results can load.
     */
    @Before
    fun setUp() {
        StandInNetwork.startServer()
    }

    @After
    fun tearDown() {
        // Resets the device location that pickingAPlaceMovesTheMapThere sets, so no later test
        // starts from it.
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    /**
     * Once the map shows its stations, opens the search from the map's search field, types [text]
     * and lays out the first results.
     */
    private fun search(main: NavigationActivity, mapFragment: MapFragment, text: String): Pair<Intent, RecyclerView> {
        // The search is opened only once the map has drawn its stations.
        idleUntil { MapStart.googleMap(mapFragment).markers.isNotEmpty() }
        RiderSession.touchAtCentre(main.supportActionBar!!.customView.findViewById(R.id.textView))
        // The touch starts the search for a result, so its intent is read from the for-result
        // queue; the same intent is returned so a test can later hand the search's result back
        // through receiveResult.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SearchMapActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch started activities by itself, so the search activity is
        // built and set up by hand from the captured intent.
        val activity = Robolectric.buildActivity(SearchMapActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.editText).setText(text)
        val results = activity.findViewById<RecyclerView>(R.id.stations_search_recyclerview)
        // Setting the text starts the search; waiting until the adapter holds items keeps
        // getChildAt(0) from returning null.
        idleUntil { !(results.adapter as RecyclerViewAdapter<*>).isEmpty() }
        // A RecyclerView creates its child rows only after measure and layout, and a 1080x1920
        // frame gives the first rows room, so getChildAt(0) has a view.
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1920)
        return intent to results
    }

    @Test
    fun typingANameListsTheStationAndPickingItReturnsIt() {
        val (main, mapFragment) = MapStart.start()
        val (_, results) = search(main, mapFragment, "gare")
        // mechanical bikes, two digits (stubs/server/data/stations.json: 5)
        assertEquals("05", results.getChildAt(0).findViewById<TextView>(R.id.bikesTextView).text.toString())

        // Clicking the first row makes the search finish with the picked station as its result.
        results.getChildAt(0).performClick()

        // The rows' context is the search activity itself, so its shadow holds the finishing
        // state, the result code and the result intent.
        val activity = results.context as Activity
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // getMapOriginItem reads the picked item back from the result intent; for a station row it
        // must be an OpenDataStation.
        val picked = shadow.resultIntent.getMapOriginItem() as OpenDataStation
        assertEquals("GARE CENTRALE", picked.name)
    }

    @Test
    fun pickingAPlaceMovesTheMapThere() {
        val app = RuntimeEnvironment.getApplication()
        // Granted location permissions, enabled location and a device location let the map screen
        // find a position before the search opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The device is placed at latitude 49.6113, away from the place's 49.6139, so the camera's
        // final target can only come from the picked result.
        FusedLocationProviderClient.setDeviceLocation(Location("test").apply { latitude = 49.6113; longitude = 6.1296 })
        val (main, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)

        val (intent, results) = search(main, mapFragment, "monterey")
        val row = results.getChildAt(0)
        assertEquals("Avenue Monterey, 2163 Luxembourg", row.findViewById<TextView>(R.id.addressTextView).text.toString())
        row.performClick()
        val search = results.context as Activity
        // The search may finish only after it has looked the place up, so the test waits for
        // isFinishing instead of asserting it at once.
        idleUntil { search.isFinishing }
        // Robolectric passes no results between activities, so the search's result intent is
        // handed to the main activity by hand, together with the intent that started the search.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        // The wait polls for the exact target latitude; the assertions below then check both
        // coordinates within 1e-9.
        idleUntil { map.cameraPosition.target.latitude == 49.6139 }

        // stubs/places/data/addresses.tsv
        assertEquals(49.6139, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(6.1215, map.cameraPosition.target.longitude, 1e-9)
    }
}
