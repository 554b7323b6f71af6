package com.telmerio.vls.app.map.search

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.extensions.getMapOriginItem
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.vls.app.map.MapStart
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
 * Search on the map (the search field of the map screen opens it):
 * typing part of a station's name lists it from the stand-in server, and picking it returns it to
 * the map.
 */
@RunWith(RobolectricTestRunner::class)
class SearchMapActivityTest {

    @Before
    fun setUp() {
        StandInNetwork.startServer()
    }

    @Test
    fun typingANameListsTheStationAndPickingItReturnsIt() {
        val (main, _) = MapStart.start()
        main.supportActionBar!!.customView.findViewById<android.view.View>(R.id.textView).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SearchMapActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SearchMapActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.editText).setText("gare")
        val results = activity.findViewById<RecyclerView>(R.id.stations_search_recyclerview)
        val deadline = System.currentTimeMillis() + 15_000
        while (results.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(results.adapter!!.itemCount > 0)
        results.measure(0, 0)
        results.layout(0, 0, 1080, 1920)

        results.getChildAt(0).performClick()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val picked = shadow.resultIntent.getMapOriginItem() as OpenDataStation
        assertEquals("GARE CENTRALE", picked.name)
    }
}
