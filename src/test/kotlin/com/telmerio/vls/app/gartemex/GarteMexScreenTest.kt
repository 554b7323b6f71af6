/*
 * Checks the station events screen against StandInNetwork's server. The test writes one event into
 * the server's state and opens GarteMexActivity from the intent that NavigationActivity's
 * startGarteMexActivity starts. It then polls the list until the event's title is shown. Tapping
 * that row must open a dialog with the event's description. The server state is reached by
 * reflection on a field of StandInNetwork.
 */
package com.telmerio.vls.app.gartemex

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.startGarteMexActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import app.data.StandInNetwork
import standin.server.StandInServer
import standin.server.State
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The station events screen, opened as the map opens it: the active events from the server; one opens its details. */
@RunWith(RobolectricTestRunner::class)
class GarteMexScreenTest {

    /**
     * A getter, so the current Robolectric application is read on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theActiveStationEventsAreListed() {
        // A random title cannot match an event that another test may have left on the server.
        val title = "Works ${UUID.randomUUID()}"
        // The JSON node carries an id, type, nature, priority, an empty stations array and a
        // French content block, the shape the server returns for an event.
        state().addEvent(ObjectMapper().createObjectNode().put("id", UUID.randomUUID().toString())
            .put("type", "CLOSING").put("nature", "WORKS").put("highPriority", false)
            .also { it.putArray("stations") }
            .also { it.putObject("content").put("language", "fr").put("title", title).put("description", "Station closed") })
        // Only created, not set up: the activity serves as the context that fires the screen's
        // intent.
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).get()

        shell.startGarteMexActivity()
        val started = shadowOf(shell).nextStartedActivity
        val screen = Robolectric.buildActivity(GarteMexActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.listView)
        // The rows are re-read on each call. A row with no title view yields the text "null",
        // which never equals the random title.
        val titles = {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)?.text.toString() }
        }
        idleUntil { title in titles() }

        assertEquals(true, title in titles())

        // an event tapped: its details in a dialog
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTextView)?.text.toString() == title }.performClick()
        // The last dialog shown, which the row's click should have opened.
        val details = ShadowDialog.getLatestDialog()
        assertEquals(true, details.isShowing)
        assertEquals("Station closed", details.findViewById<TextView>(R.id.descriptionTextView).text.toString())
    }

    /**
     * Reads StandInNetwork's private field "server" by reflection; get(null) means the field is
     * static.
     */
    private fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
        .apply { isAccessible = true }.get(null) as StandInServer).state()
}
