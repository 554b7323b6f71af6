/*
 * Follows one path from the map to the itinerary screen. A station found with SearchMapActivity is
 * returned to the main activity as a result, which shows an info window. Clicking that window
 * starts ItineraryActivity, and the test builds it from that intent. The test waits for the route
 * summary and the instructions. It then replaces the departure through a second search and checks
 * that the map's polylines are all new. Each hand-off between activities is made manually with
 * Robolectric: read the next started intent, build the activity from it, deliver its result intent
 * back.
 */
package com.telmerio.vls.app.itinerary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.google.android.gms.maps.SupportMapFragment
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.map.MapStart
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.map.search.SearchMapActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The itinerary job: a station found with the map's search shows an itinerary bubble on the map;
 * a tap on it opens the itinerary screen with the bike routes of the stand-in routing server and
 * the instructions of the chosen one; another departure draws its routes in place of the old ones.
 */
@RunWith(RobolectricTestRunner::class)
class ItineraryActivityTest {

    @Before
    fun setUp() {
        // Each test starts StandInNetwork's server before any activity is built.
        StandInNetwork.startServer()
    }

    @Test
    fun aSearchedStationLeadsToItsBikeRoutes() {
        // MapStart.start returns the main activity and its map fragment, already started.
        val (main, mapFragment) = MapStart.start()
        val map = MapStart.googleMap(mapFragment)
        // Search results come from the loaded stations, so the test waits until the station marker
        // exists.
        idleUntil { map.markers.any { it.title == "GARE CENTRALE" } }

        RiderSession.touchAtCentre(main.supportActionBar!!.customView.findViewById(R.id.textView))
        // The search was started for a result, so this intent is also the key that receiveResult
        // needs below.
        val searchIntent = shadowOf(main).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(SearchMapActivity::class.java, searchIntent).setup().get()
        search.findViewById<EditText>(R.id.editText).setText("gare")
        val results = search.findViewById<RecyclerView>(R.id.stations_search_recyclerview)
        // Typing triggers the search asynchronously; the test waits until the adapter holds
        // results.
        idleUntil { !(results.adapter as RecyclerViewAdapter<*>).isEmpty() }
        // Under Robolectric the RecyclerView lays out no children until it is measured and laid
        // out, so getChildAt(0) would return null without this step.
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1920)
        results.getChildAt(0).performClick()
        // Passes the search's result intent back to the main activity as if the search had
        // finished, which makes the map select the station.
        shadowOf(main).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        idleUntil { map.infoWindowMarker != null }

        // The itinerary bubble is the marker's info window; clicking it starts the itinerary
        // screen.
        map.clickInfoWindow()
        val itineraryIntent = shadowOf(main).nextStartedActivity
        assertEquals(ItineraryActivity::class.java.name, itineraryIntent.component!!.className)

        val itinerary = Robolectric.buildActivity(ItineraryActivity::class.java, itineraryIntent).setup().get()
        val road = itinerary.findViewById<TextView>(R.id.itineraryRoadTextView)
        val instructions = itinerary.findViewById<RecyclerView>(R.id.instructionsRecyclerView).adapter as RecyclerViewAdapter<*>
        // The summary's text ends with "%" once a route is shown, so both it and the instruction
        // list are awaited together.
        idleUntil { road.text.endsWith("%") && !instructions.isEmpty() }
        assertTrue(road.text.endsWith("%"))
        // the chosen route's instructions follow its summary
        assertTrue(!instructions.isEmpty())

        // another departure: its routes replace the old lines
        val routes = (itinerary.supportFragmentManager.fragments.filterIsInstance<ItineraryFragment>().single()
            .childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).map
        // toList keeps a snapshot of the current polylines, to compare with the lines drawn after
        // the departure changes.
        val lines = routes.polylines.toList()
        assertTrue(lines.isNotEmpty())
        RiderSession.touchAtCentre(itinerary.supportActionBar!!.customView.findViewById<InputText>(R.id.departInputText).getEditText())
        // The departure field starts its own search for a result, the same way the map's search
        // did.
        val departIntent = shadowOf(itinerary).nextStartedActivityForResult.intent
        val depart = Robolectric.buildActivity(SearchMapActivity::class.java, departIntent).setup().get()
        depart.findViewById<EditText>(R.id.editText).setText("kirch")
        val found = depart.findViewById<RecyclerView>(R.id.stations_search_recyclerview)
        // Finds the first row with any view whose text matches KIRCHBERG, or null while no such
        // row is bound.
        val row = { (0 until found.childCount).map { found.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, "KIRCHBERG", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } }
        // The measure and layout are repeated on each poll because the results arrive after the
        // first layout pass.
        idleUntil { found.measure(0, 0); found.layout(0, 0, 1080, 1920); row() != null }
        row()!!.performClick()
        // The departure's result is delivered back to the itinerary screen, using the intent that
        // started the search as its key.
        shadowOf(itinerary).receiveResult(departIntent, Activity.RESULT_OK, shadowOf(depart).resultIntent)
        // Waits for a polyline whose first point lies within 1e-3 degrees of latitude 49.6292, the
        // start of a route from the new departure.
        idleUntil { routes.polylines.any { Math.abs(it.points.first().latitude - 49.6292) < 1e-3 } }
        // None of the earlier polylines may remain, so the old routes were replaced rather than
        // added to.
        assertTrue(routes.polylines.none { it in lines })
    }
}
