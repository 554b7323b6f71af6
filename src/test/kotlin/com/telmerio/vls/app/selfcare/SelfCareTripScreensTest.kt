package com.telmerio.vls.app.selfcare

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.putTrip
import app.nearby.findNearest
import app.extensions.putUserLocation
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.MapView
import com.telmerio.vls.di.StartBindings
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.hubFromDrawer
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.next
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.openLevel
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.row
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.titles
import com.telmerio.vls.app.selfcare.SelfCareSalesScreensTest.Companion.state
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.luxembourg.R
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.function.Consumer
import standin.server.State
import model.Location

/**
 * The self-care flows of a trip under way, opened as the question tree opens them (the screen
 * relaunched with the question's action and the trip): a bike stolen in a robbery, its police
 * report to be joined later through the customer service.
 */
@RunWith(RobolectricTestRunner::class)
class SelfCareTripScreensTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, before any rider signs in, so each test starts from the state
     * RiderSession prepares.
     */
    @Before
    fun setUp() = RiderSession.prepare(app)

    /**
     * Clears the static device location after every test, failing ones included, so a location set
     * by one test cannot reach the next.
     */
    @After
    fun tearDown() = FusedLocationProviderClient.setDeviceLocation(null)

    @Test
    fun aStolenBikeIsDeclaredWithTheReportToCome() {
        val rider = RiderSession(app).signIn()
        // The screen opens straight on the stolen-bike question, as a tap in the question tree
        // relaunches it; setup() takes the activity through create, start and resume before any
        // view is queried.
        val screen = Robolectric.buildActivity(SelfCareListActivity::class.java,
            Intent(app, SelfCareListActivity::class.java)
                .putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_stolen_bike)
                .putTrip(trip())).setup().get()

        // The question's form arrives after the activity is set up, so the spinner is waited for
        // before it is touched.
        idleUntil { screen.findViewById<Spinner>(R.id.selfcare_thef_type_spinner) != null }
        // Chooses the entry at position 2 of the theft types; the case checked at the end must
        // carry ROBBERY as its resolution.
        screen.findViewById<Spinner>(R.id.selfcare_thef_type_spinner).setSelection(2)
        screen.findViewById<InputText>(R.id.selfcare_description_edit_text).getEditText().setText("Taken at the station")
        // Next is clicked only once it is enabled, after the type and the description are both
        // filled.
        idleUntil { screen.findViewById<View>(R.id.nextSelfcareStolenBikeButton).isEnabled }
        screen.findViewById<View>(R.id.nextSelfcareStolenBikeButton).performClick()

        // The safe call covers the join-later button not being inflated yet, and the visibility
        // check covers it being present but hidden.
        idleUntil { screen.findViewById<View>(R.id.selfCareDepositJoinLaterButton)?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.selfCareDepositJoinLaterButton).performClick()

        idleUntil { screen.findViewById<TextView>(R.id.textViewResult) != null }
        assertEquals(app.getString(R.string.selfcare_registration_complete_crc),
            screen.findViewById<TextView>(R.id.textViewResult).text.toString())
        // single() fails the test unless exactly one case was filed for the rider, so a duplicate
        // submission fails here too.
        val case = state().processes(rider.accountId).single()
        // Jackson's path() returns a missing node instead of null, so an absent field reads as an
        // empty string and fails the equality instead of throwing.
        assertEquals("ROBBERY", case.path("parameters").path("resolution").asText())
    }

    @Test
    fun aRiderAtAStationWithFreeStandsIsToldSo() {
        val rider = RiderSession(app).signIn()
        // The hub first (it loads the contract), then the question's own screen, as a tap on it relaunches it.
        val hub = Robolectric.buildActivity(SelfCareListActivity::class.java, Intent(app, SelfCareListActivity::class.java)).setup().get()
        // Waiting for the hub's titles makes sure the contract is loaded before the question's own
        // screen is launched.
        idleUntil { titles(hub).isNotEmpty() }
        // At Gare Centrale, which has 12 free stands: no free minutes, the case says so.
        val screen = Robolectric.buildActivity(SelfCareListActivity::class.java,
            Intent(app, SelfCareListActivity::class.java)
                .putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_no_stand_available)
                .putTrip(trip()).putUserLocation(Location(49.5999, 6.1334))).setup().get()

        idleUntil { screen.findViewById<TextView>(R.id.textViewResult) != null }
        // The expected message is filled with 12, the free stands of station number 1, which the
        // case below names as its arrival station.
        assertEquals(app.getString(R.string.selfcare_no_place_via_station_not_full, 12),
            screen.findViewById<TextView>(R.id.textViewResult).text.toString())
        val case = state().processes(rider.accountId).single()
        assertEquals("STATION_NOT_FULL", case.path("parameters").path("resolution").asText())
        assertEquals(1, case.path("parameters").path("arrivalStationNumber").asInt())
    }

    @Test
    fun aCaseTheServerFailsStillTellsTheRiderTheStationHasFreeStands() {
        val rider = RiderSession(app).signIn()
        val hub = hubWithTripUnderWay(rider, UUID.randomUUID(), at = placeDArmes)
        // Two markers mean the departure's pin and the rider's, so the device location has been
        // resolved before the question is touched.
        idleUntil { hub.findViewById<MapView>(R.id.selfcareMap)?.map?.markers?.size == 2 }
        // The server answers the case in error (HTTP 500): no crash, Place d'Armes' 4 free stands are told all the same.
        State.answering = Consumer { if (it.endsWith("/processes")) error("case not taken") }
        // The answering hook is shared with every later test, so the finally block restores it
        // even if an assertion inside fails.
        try {
            // crashes returns the Throwables gathered while the block runs; expecting an empty
            // list means the failed request must not crash the screen.
            assertEquals(emptyList<Throwable>(), RiderSession.crashes {
                // Touches the first question under the trip card, at adapter position 0; the
                // holder is non-null only once the list has laid it out.
                RiderSession.touchAtCentre(hub.findViewById<RecyclerView>(R.id.selfCareHorizontalListRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
                val screen = next(hub)
                idleUntil { screen.findViewById<TextView>(R.id.textViewResult) != null }
                assertEquals(app.getString(R.string.selfcare_no_place_via_station_not_full, 4),
                    screen.findViewById<TextView>(R.id.textViewResult).text.toString())
            })
        } finally {
            // A handler that does nothing lets every later request through again.
            State.answering = Consumer { }
        }
        // The hook failed the request, so no case was stored, even though the rider was shown the
        // free stands.
        assertTrue(state().processes(rider.accountId).isEmpty())
    }

    @Test
    fun theTripCardShowsTheWayFromItsDepartureToTheRider() {
        val rider = RiderSession(app).signIn()
        val hub = hubWithTripUnderWay(rider, UUID.randomUUID(), at = placeDArmes)

        // The departure's pin and the rider's, once the device's location is known.
        idleUntil { hub.findViewById<MapView>(R.id.selfcareMap)?.map?.markers?.size == 2 }
        // Exactly two pins, the departure's and the rider's, are expected once the device location
        // is known.
        assertEquals(2, hub.findViewById<MapView>(R.id.selfcareMap).map.markers.size)
    }

    @Test
    fun aRiderAtAFullStationGetsFreeMinutesToUseANearbyOne() {
        val rider = RiderSession(app).signIn()
        // The created subscription's id becomes the trip's subscription, so the via granted later
        // can be looked up under it.
        val subscription = UUID.fromString(addSubscription(rider.accountId, rider.email).path("id").asText())
        // Place d'Armes full: the rider there is offered Gare Centrale (1.3 km, 12 free stands).
        state().fillStation("luxembourg", 2)
        // Filling the station changes the shared server, so the finally block restores its
        // stations whatever the outcome.
        try {
            val hub = hubWithTripUnderWay(rider, subscription, at = placeDArmes)
            idleUntil { hub.findViewById<MapView>(R.id.selfcareMap)?.map?.markers?.size == 2 }
            hub.findViewById<RecyclerView>(R.id.selfCareHorizontalListRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val screen = next(hub)

            // The nearby stations are handed to the screen that lists them (the loading one is gone then,
            // and the list is not loaded again): its row's button is the sign it is ready.
            idleUntil { screen.findViewById<View>(R.id.self_care_i_use_it) != null }
            // Exactly one nearby station is offered to the rider at the full station.
            assertEquals(1, screen.findViewById<RecyclerView>(R.id.selfCareStationRecyclerView).adapter!!.itemCount)
            screen.findViewById<View>(R.id.self_care_i_use_it).performClick()

            // The via is granted on the trip's subscription at the full station, the case says so,
            // and the pop-up tells the rider of the free minutes.
            val minutes = "15 " + app.resources.getQuantityString(R.plurals.itinerary_duration_minutes, 15, 15)
            val granted = app.getString(R.string.ask_via_success_message, minutes,
                StartBindings.appBehavior((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).serviceName)
            // A lambda, so each call reads the latest dialog; the safe calls yield null while no
            // dialog or message view exists.
            val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.messageTextView)?.text?.toString() }
            idleUntil { message() == granted }
            assertEquals(granted, message())
            // The flow ends on the pop-up, so no result view is shown.
            assertEquals(null, screen.findViewById<View>(R.id.textViewResult))
            // The via is granted at station 2, the full station the rider stands at, on the
            // subscription created above.
            assertEquals(2L, state().vias(subscription).single().path("stationNumber").asLong())
            val case = state().processes(rider.accountId).single().path("parameters")
            assertEquals("VIA_GRANTED", case.path("subject").asText())
            assertEquals("REMAINING_SLOTS_IN_NEAR_STAT", case.path("resolution").asText())
            assertEquals(2, case.path("arrivalStationNumber").asInt())
        } finally {
            // Undoes fillStation so later tests see every station as the server had it.
            state().restoreStations()
        }
    }

    @Test
    fun aDefectiveBikeNumberNotFoundIsRefused() {
        val rider = RiderSession(app).signIn()

        // The PAST_TRIP level lists two questions; the row at position 1 leads to the bike number
        // entry.
        val level = openLevel("PAST_TRIP")
        idleUntil { titles(level).size == 2 }
        row(level, 1).performClick()
        idleUntil { level.findViewById<EditText>(R.id.evmeLiaEditText) != null }
        // A bike number the server is expected not to know.
        level.findViewById<EditText>(R.id.evmeLiaEditText).setText("987654")
        level.findViewById<View>(R.id.validateButton).performClick()

        // No such bike: the warning shows, the rider stays on the number and no case is filed.
        idleUntil { level.findViewById<View>(R.id.evmeLiaErrorText).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, level.findViewById<View>(R.id.evmeLiaErrorText).visibility)
        // An unknown bike files nothing, so the rider's case list stays empty.
        assertTrue(state().processes(rider.accountId).isEmpty())
    }

    @Test
    fun aDefectOfAFoundBikeIsReported() {
        val rider = RiderSession(app).signIn()

        val level = reportBrakesOfBike1001()

        idleUntil { level.findViewById<TextView>(R.id.textViewResult) != null }
        assertEquals(app.getString(R.string.selfcare_registration_complete),
            level.findViewById<TextView>(R.id.textViewResult).text.toString())
        val case = state().processes(rider.accountId).single()
        // substringAfter keeps only what follows the first "]>", so any prefix stored ahead of the
        // number is ignored; without that delimiter the whole text is compared.
        assertEquals("1001", case.path("parameters").path("bikeNumber").asText().substringAfter("]>"))
        // The expected id is the name-based UUID of the bytes of "BRAKES", so it comes out the
        // same on every run.
        assertEquals(UUID.nameUUIDFromBytes("BRAKES".toByteArray()).toString(), case.path("parameters").path("bikeDefectTypeId").asText().substringAfter("]>"))
    }

    @Test
    fun aBikeAlreadyReturnedIsFoundAtItsStationAndTheTripEnds() {
        val rider = RiderSession(app).signIn()
        val screen = returnedBikeScreen(rider)

        // Place d'Armes is where the trip's bike is docked, so the bike is found there.
        confirmStation(screen, "PLACE D'ARMES")

        idleUntil { screen.findViewById<TextView>(R.id.textViewResult) != null }
        assertEquals(app.getString(R.string.selfcare_already_returned_incident_found),
            screen.findViewById<TextView>(R.id.textViewResult).text.toString())
        val case = state().processes(rider.accountId).single()
        assertEquals("SELFCARE_RETURNED_BIKE", case.path("type").asText())
        // Station 2 is Place d'Armes, the station the bike was found at.
        assertEquals("2", case.path("parameters").path("arrivalStationNumber").asText().substringAfter("]>"))
        // Finding the bike docked ends the trip on the server.
        assertEquals("FINISHED", state().trips(rider.accountId).single().path("status").asText())
    }

    @Test
    fun aBikeNotFoundAtTheChosenStationLetsTheRiderPickAnother() {
        val rider = RiderSession(app).signIn()
        val screen = returnedBikeScreen(rider)

        confirmStation(screen, "GARE CENTRALE")

        // No bike at Gare Centrale: the trip runs on, and the result offers another station.
        idleUntil { screen.findViewById<TextView>(R.id.textViewResult) != null }
        assertEquals(app.getString(R.string.selfcare_already_returned_bike_no_bike_on_station),
            screen.findViewById<TextView>(R.id.textViewResult).text.toString())
        // The bike was not found, so the trip stays STARTED.
        assertEquals("STARTED", state().trips(rider.accountId).single().path("status").asText())
        screen.findViewById<View>(R.id.findAnotherStationButton).performClick()
        idleUntil { screen.findViewById<View>(R.id.selfCareStationAutoCompleteText) != null }
        // Choosing another station brings the station field back, and the result view is gone.
        assertEquals(null, screen.findViewById<View>(R.id.textViewResult))
    }

    @Test
    fun theLocateButtonPicksTheStationNearestTheRider() {
        val rider = RiderSession(app).signIn()
        val screen = returnedBikeScreen(rider)
        // A lambda, so the field is looked up again on every read.
        val station = { screen.findViewById<AutoCompleteTextView>(R.id.selfCareStationAutoCompleteText) }
        // Three entries mean the stations have loaded into the field's list; an absent field or
        // adapter counts as 0.
        idleUntil { (station()?.adapter?.count ?: 0) == 3 }

        // The rider stands a few metres from Place d'Armes and asks for the nearest station.
        FusedLocationProviderClient.setDeviceLocation(android.location.Location("test").apply { latitude = 49.6110; longitude = 6.1300 })
        // The finally block clears the static location even if the wait or the click fails.
        try {
            screen.findViewById<View>(R.id.self_care_returned_bike_locate_button).performClick()
            idleUntil { station().text.toString() == "PLACE D'ARMES" }
        } finally {
            FusedLocationProviderClient.setDeviceLocation(null)
        }
        assertEquals("PLACE D'ARMES", station().text.toString())
        // Locating fills the field with a valid station, which enables validation without any
        // typing.
        assertTrue(screen.findViewById<View>(R.id.validate_self_care_returned_bike_button).isEnabled)
        screen.findViewById<View>(R.id.validate_self_care_returned_bike_button).performClick()
        idleUntil { state().processes(rider.accountId).isNotEmpty() }
        // The case's arrival station is 2, the station that locating chose.
        assertEquals("2", state().processes(rider.accountId).single().path("parameters").path("arrivalStationNumber").asText().substringAfter("]>"))
    }

    /**
     * A trip under way on the server (its bike one of those docked at Place d'Armes: the dock missed
     * its return), and the question "I already returned my bike" tapped under its card in the hub.
     */
    private fun returnedBikeScreen(rider: RiderSession): SelfCareListActivity {
        // A random subscription id, so no via or subscription is looked up in this flow.
        val hub = hubWithTripUnderWay(rider, UUID.randomUUID())
        val questions = { hub.findViewById<RecyclerView>(R.id.selfCareHorizontalListRecyclerView) }
        // The second question, at adapter position 1, exists only once the hub has laid out its
        // questions under the trip card.
        idleUntil { questions().findViewHolderForAdapterPosition(1) != null }
        // The stations are on the device, as the map saves them when it shows them.
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl).openDataService().getAllStations().blockingLast()
        questions().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // next returns the screen the tap relaunched.
        return next(hub)
    }

    /**
     * A trip under way on the server on [subscription] from Gare Centrale (its bike one of those docked
     * at Place d'Armes), the rider's location on and allowed (the device at [at] when given), and the
     * hub opened from the drawer.
     */
    private fun hubWithTripUnderWay(rider: RiderSession, subscription: UUID, at: android.location.Location? = null): SelfCareListActivity {
        // Calls the state's private three-string bikes method through reflection to list the bikes
        // with stationNumber 2 in the luxembourg contract; its result is cast without a check,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val docked = state().javaClass.getDeclaredMethod("bikes", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(state(), "luxembourg", "stationNumber", "2") as List<ObjectNode>
        // A STARTED trip on the first docked bike, begun at station 1 600,000 ms ago, which is ten
        // minutes before now.
        state().addTrip(rider.accountId, SelfCareSalesScreensTest.json().createObjectNode().put("id", UUID.randomUUID().toString())
            .put("subscriptionId", subscription.toString()).put("contractName", "luxembourg").put("status", "STARTED")
            .put("bikeNumber", docked.first().path("number").asInt()).put("startDateTime", System.currentTimeMillis() - 600_000).put("startStation", 1)
            .put("startStationName", "GARE CENTRALE"))
        // Grants both location permissions and turns location on, so the hub can ask for the
        // device position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // With at null no device location is set, so only the departure's pin can be placed.
        FusedLocationProviderClient.setDeviceLocation(at)
        return hubFromDrawer()
    }

    /** Picks the station from the list the field offers, and confirms. */
    private fun confirmStation(screen: SelfCareListActivity, name: String) {
        val station = { screen.findViewById<AutoCompleteTextView>(R.id.selfCareStationAutoCompleteText) }
        // Waits for the field's three stations before choosing among them.
        idleUntil { (station()?.adapter?.count ?: 0) == 3 }
        // A detached ListView sharing the field's adapter, so entries can be read by position and
        // the list passed as the parent of the click.
        val stations = ListView(screen).apply { adapter = station().adapter }
        // first throws if no entry equals the name, which fails the test on an unknown station.
        val position = (0 until stations.count).first { stations.getItemAtPosition(it) == name }
        // Calls the field's item listener directly, as choosing from its drop-down would, with no
        // row view and the position as id.
        station().onItemClickListener.onItemClick(stations, null, position, position.toLong())
        screen.findViewById<View>(R.id.validate_self_care_returned_bike_button).performClick()
    }

    @Test
    fun aDefectReportTheServerRefusesEndsOnTryAgain() {
        val rider = RiderSession(app).signIn()
        // The server is set to refuse this rider's defect cases, so the report below cannot be
        // filed.
        state().refuseProcesses(rider.accountId, "CREATE_BIKE_DEFECT")

        val level = reportBrakesOfBike1001()

        idleUntil { level.findViewById<TextView>(R.id.textViewResult) != null }
        // A refused case ends on the try-again result instead of the confirmation.
        assertEquals(app.getString(R.string.selfcare_try_again),
            level.findViewById<TextView>(R.id.textViewResult).text.toString())
    }

    /** The defect path of the PAST_TRIP level: bike 1001 found, its BRAKES defect chosen and sent. */
    private fun reportBrakesOfBike1001(): SelfCareListActivity {
        val level = openLevel("PAST_TRIP")
        idleUntil { titles(level).size == 2 }
        row(level, 1).performClick()
        idleUntil { level.findViewById<EditText>(R.id.evmeLiaEditText) != null }
        level.findViewById<EditText>(R.id.evmeLiaEditText).setText("1001")
        level.findViewById<View>(R.id.validateButton).performClick()

        // Bike 1001 is found: the report of its defects (a mechanical bike: no battery defect).
        val list = { level.findViewById<RecyclerView>(R.id.defectListView) }
        // Waits until the list has items and the holder at position 1 has been laid out, since
        // clicking needs it.
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 && list().findViewHolderForAdapterPosition(1) != null }
        // Two defects are offered; a mechanical bike has no battery defect among them.
        assertEquals(2, list().adapter!!.itemCount)
        // Position 1 is the BRAKES defect that the defect test checks by id.
        list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The search is scoped to fragmentContent, so it clicks the validate button of the defect
        // list and not another view with the same id.
        level.findViewById<View>(R.id.fragmentContent).findViewById<View>(R.id.validateButton).performClick()
        return level
    }

    /**
     * The device position used as the rider standing at Place d'Armes; "test" is only the provider
     * name.
     */
    private val placeDArmes = android.location.Location("test").apply { latitude = 49.6113; longitude = 6.1296 }

    /**
     * A STARTED Trip with fresh random ids, passed in the intent of screens opened straight on a
     * question.
     */
    private fun trip() = Trip(UUID.randomUUID(), "M-1", UUID.randomUUID(), "S-1", Trip.Status.STARTED, 12,
        java.util.Date(), 1L, "Gare", null, null, null, null, null, null, 0.0, 0.0, null, null)
}
