/*
 * Covers a trip's Bluetooth lock from the main map. rideAndOpenMap signs a rider in, pays their
 * subscription and releases a bike through TripApi. It then opens the map and returns the BikeLock
 * that holds the trip's token. Tests press map buttons with touchAtCentre and grant the Bluetooth
 * permissions through PermissionActivity. They then poll the magic dialog's message, the map's
 * toast and the lock's commands and state. Failure tests plant Timber trees to catch the errors
 * logged under a tag, and change the lock's token, bike number or range. Changes to shared server
 * state, scheduler handlers and trees are reset in finally blocks or in tearDown.
 */
package com.telmerio.vls.app.map

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import api.TripApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.navigation.NavigationView
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip.ReleaseBikeRequest
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.crashes
import com.telmerio.vls.app.map.MapStart.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.permissions.PermissionActivity
import com.telmerio.vls.app.trips.end.TripEndScreenTest
import com.telmerio.vls.app.trips.details.TripActivity
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.luxembourg.R
import dialogs2.MessageDialogFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.lock.BikeLock
import timber.log.Timber
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer
import standin.server.State
import java.util.concurrent.TimeUnit

/**
 * The bike's Bluetooth lock, from the map of a rider on a trip: the stop minute (the lock's state
 * read, then observed), locking and unlocking the bike, the forced unlock from the trip's self-care
 * and the return beside a full station; then the lock's rules (Bluetooth off, another trip's token
 * or bike, a lock out of reach). The lock (stubs/ble-lock) holds the token the server gave the trip.
 */
@RunWith(RobolectricTestRunner::class)
class BikeLockTest {

    /**
     * The application is read once, when the test instance is created.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every tree planted here, kept so tearDown can uproot them; Timber's trees are global and
     * would otherwise catch logs from later tests.
     */
    private val trees = mutableListOf<Timber.Tree>()
    /** The main shell's controller (rideAndOpenMap), for a test that sends the app to the background. */
    private lateinit var shell: ActivityController<NavigationActivity>

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // Installs BikeLock before each test, so every test starts with the lock it sets up.
        BikeLock.install()
    }

    @After
    fun tearDown() {
        trees.forEach(Timber::uproot)
        // The device position is shared by later tests, so it is cleared here.
        FusedLocationProviderClient.setDeviceLocation(null)
    }

    @Test
    fun onATripTheMapShowsTheTripAndItsStop() {
        val (_, map, _) = rideAndOpenMap()
        val view = map.requireView()
        showsTheTrip(map)
        assertTrue(view.findViewById<View>(R.id.stopMinuteButton).isShown)
        assertTrue(view.findViewById<View>(R.id.overflowButton).isShown)
    }

    /** The bike-lock button refreshes the stations; once they have answered the map still shows the trip, not "Free bike". */
    @Test
    fun onATripRefreshingTheStationsKeepsTheTrip() {
        val (_, map, _) = rideAndOpenMap()
        showsTheTrip(map)
        val answered = CountDownLatch(1)
        // Counts down once the server has answered a path ending in /stations, so the wait ends
        // only after the refresh's answer.
        State.answering = Consumer { if (it.endsWith("/stations")) answered.countDown() }
        try {
            RiderSession.touchAtCentre(map.requireView().findViewById(R.id.bikeLockButton))
            idleUntil { answered.count == 0L }
            val magic = map.requireView().findViewById<TextView>(R.id.magicTextView)
            // Gives the refresh up to 2_000 to replace the stop label. showsTheTrip below then
            // requires that the label stayed.
            idleUntil(2_000) { magic.text.toString() != app.getString(R.string.map_make_stop) }
            showsTheTrip(map)
        } finally {
            // Reset in finally, so later tests' answers do not reach this test's latch.
            State.answering = Consumer { }
        }
    }

    /** The app goes to the background during a trip and comes back: the map still shows the trip, and no loading dialog. */
    @Test
    fun backOnTheMapTheTripShows() {
        val (_, map, _) = rideAndOpenMap()
        showsTheTrip(map)
        // pause().stop() and then restart().resume() take the shell through background and
        // foreground, as a rider leaving and returning would.
        shell.pause().stop()
        shell.restart().resume()
        showsTheTrip(map)
        // No dialog may still be showing after the return, including a loading dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** The map in its trip state: the counter running and shown, the main button's stop label. */
    private fun showsTheTrip(map: MapFragment) {
        val view = map.requireView()
        val counter = view.findViewById<TextView>(R.id.ongoingTripCounterTextView)
        // The counter is running once its text is only digits and colons.
        idleUntil { counter.text.matches(Regex("[0-9:]+")) }
        // Lets the map settle before the layout's current state is read.
        MapStart.settle(map)
        // The motion layout must have reached its ongoing-trip state.
        assertEquals(R.id.showOngoingTrip, view.findViewById<androidx.constraintlayout.motion.widget.MotionLayout>(R.id.motionLayout).currentState)
        assertTrue(view.findViewById<View>(R.id.ongoingTripCounterLayout).isShown)
        assertEquals(app.getString(R.string.map_make_stop), view.findViewById<TextView>(R.id.magicTextView).text.toString())
    }

    @Test
    fun aStopLocksTheBikeAndTheMapUnlocksIt() {
        val (main, map, lock) = rideAndOpenMap()
        touch(map, R.id.stopMinuteButton)
        // The stop asks for the Bluetooth permissions through PermissionActivity before it reaches
        // the lock.
        grantBluetooth(main)
        idleUntil { magicMessage(map) == app.getString(R.string.stop_minute_activate_success) }
        assertEquals(app.getString(R.string.stop_minute_activate_success), magicMessage(map))
        val connected = map.requireView().findViewById<View>(R.id.bluetoothLayout)
        // The Bluetooth layout becomes enabled once the lock is connected.
        idleUntil { connected.isEnabled }
        // connected: the connecting bar no longer shows
        assertFalse(map.requireView().findViewById<View>(R.id.bluetoothProgressBar).isShown)

        // The lock reports itself closed, as if the rider had shut it; the map shows the locked
        // toast.
        lock.close()
        idleUntil { toast(map) == app.getString(R.string.stop_minute_bike_locked) }
        assertEquals(app.getString(R.string.stop_minute_bike_locked), toast(map))

        RiderSession.touchAtCentre(map.requireView().findViewById(R.id.magicButton))
        idleUntil { toast(map) == app.getString(R.string.stop_minute_bike_unlock_success) }
        assertEquals(app.getString(R.string.stop_minute_bike_unlock_success), toast(map))
        // Exactly one command reached the lock, and the lock ends unlocked.
        assertEquals(listOf(2), lock.commands)
        assertEquals(BikeLock.UNLOCKED, lock.state)
    }

    @Test
    fun withBluetoothOffTheRiderIsAskedToTurnItOn() {
        val (main, map, _) = rideAndOpenMap()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Bluetooth is switched off on the shadow adapter before the stop is tried.
        shadowOf(adapter).setEnabled(false)
        // "no": Bluetooth stays off and the stop is not made
        touch(map, R.id.stopMinuteButton)
        grantBluetooth(main)
        answerBluetoothPrompt(R.id.cancelButton)
        val off = app.getString(R.string.stop_minute_bluetooth_disabled, app.getString(R.string.product_name))
        idleUntil { toast(map) == off }
        assertEquals(off, toast(map))
        // The refusal shows a toast and also leaves the activation failure in the magic dialog.
        assertEquals(app.getString(R.string.stop_minute_activate_fail), magicMessage(map))

        // "yes": Bluetooth is turned on and the stop is made
        touch(map, R.id.stopMinuteButton)
        // No second grant is needed, since the permissions were granted in the first attempt.
        answerBluetoothPrompt(R.id.okButton)
        idleUntil { magicMessage(map) == app.getString(R.string.stop_minute_activate_success) }
        assertEquals(app.getString(R.string.stop_minute_activate_success), magicMessage(map))
        // Answering yes switched the adapter on.
        assertTrue(adapter.isEnabled)
    }

    @Test
    fun theTripsSelfCareForcesTheUnlock() {
        val (main, map, lock) = rideAndOpenMap()
        // The lock is closed first, so the forced unlock has something to undo.
        lock.close()
        forceUnlock(main, map)
        idleUntil { magicMessage(map) == app.getString(R.string.stop_minute_bike_force_unlock_success) }
        assertEquals(app.getString(R.string.stop_minute_bike_force_unlock_success), magicMessage(map))
        assertEquals(listOf(2), lock.commands)
        assertEquals(BikeLock.UNLOCKED, lock.state)
    }

    /** At 280 dp the trip's row is as wide here as real text makes it at 320 dp: it reaches the my-location button's column. */
    @Test
    @Config(qualifiers = "w280dp")
    fun backOnTheMapAtAFullStationTheBikeIsReturnedBesideIt() {
        // GARE CENTRALE full, with overflow stands: the bike is returned locked by its own lock
        TripEndScreenTest.state().fillStation("luxembourg", 1)
        // The station's arguments set it full and open its overflow stands; finally restores the
        // stations for later tests.
        TripEndScreenTest.state().openOverflow("luxembourg", 1, 3)
        try {
            val (main, map, lock) = rideAndOpenMap()
            val googleMap = MapStart.googleMap(map)
            idleUntil { googleMap.markers.any { it.title == "GARE CENTRALE" } }
            // the app goes to the background during the trip, the rider rides on to GARE CENTRALE and comes back to the map
            shell.pause().stop()
            // The position changes while the app is in the background, so the map picks up the new
            // spot only on its return.
            FusedLocationProviderClient.setDeviceLocation(Location("test").also { it.latitude = 49.5999; it.longitude = 6.1334 })
            shell.restart().resume()
            showsTheTrip(map)
            // Centres the map on the rider, which makes the overflow button reachable at this
            // width.
            touch(map, R.id.myLocationButton)
            touch(map, R.id.overflowButton)
            grantBluetooth(main)
            idleUntil { magicMessage(map) == app.getString(R.string.overflow_activate_success) }
            assertEquals(app.getString(R.string.overflow_activate_success), magicMessage(map))
            assertEquals(listOf(1, 3), lock.commands)
            // The lock now holds the station's id, 1, and stands ready to be locked.
            assertEquals(1L, lock.station)
            assertEquals(BikeLock.CAN_BE_LOCKED, lock.state)

            // locked there, the lock reports the return: the trip, in the rider's trips, ended at the station
            lock.close()
            // Closing the lock ends the trip; the trip is then read from the trips list in the
            // drawer.
            val trips = RiderSession(app).openFromDrawer(R.id.nav_trips)
            val list = trips.requireView().findViewById<RecyclerView>(R.id.listView)
            // The trip's row is the one at adapter position 1; the wait ends once it is bound.
            idleUntil { list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            val detail = Robolectric.buildActivity(TripActivity::class.java, shadowOf(trips.requireActivity()).nextStartedActivity).setup().get()
            val end = detail.findViewById<TextView>(R.id.tripEndStationTextView)
            idleUntil { end.text.toString() == "GARE CENTRALE" }
            assertEquals("GARE CENTRALE", end.text.toString())
        } finally {
            TripEndScreenTest.state().restoreStations()
        }
    }

    @Test
    fun aLockHoldingAnotherTripIsRefused() {
        val (main, map, lock) = rideAndOpenMap()
        // The tree is planted before anything fails, so no logged error is missed.
        val causes = logged("force_unlocking_error")
        val token = lock.token

        // A token that differs from the one the server gave the trip makes the lock refuse, logged
        // as TokenInvalid.
        lock.token = "another trip"
        assertEquals(unlockError(), forceUnlock(main, map))
        assertTrue(causes.last() is CGVException.TokenInvalid)

        lock.token = token
        lock.cardBikeNumber = 4242
        // The token is valid again but the bike number differs, so the failure is BikeInvalid. The
        // permissions are already granted, so asked is false.
        assertEquals(unlockError(), forceUnlock(main, map, asked = false))
        assertTrue(causes.last() is CGVException.BikeInvalid)
    }

    @Test
    fun aLockOutOfReachIsNotFound() {
        val (main, map, lock) = rideAndOpenMap()
        val causes = logged("force_unlocking_error")
        // the scan gives up after 30 s (of the computation scheduler's time, here a test's)
        val time = TestScheduler()
        // Computation-scheduler work now runs on a TestScheduler's clock, which moves only when
        // advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            lock.inRange(false)
            // On each poll the clock jumps 31 s, past the scan's 30 s limit, so the scan fails
            // without real waiting.
            assertEquals(unlockError(), forceUnlock(main, map) { time.advanceTimeBy(31, TimeUnit.SECONDS) })
            assertTrue(causes.last() is CGVException.ScanFail)
            // No command reached a lock that was never found.
            assertEquals(emptyList<Int>(), lock.commands)
        } finally {
            // The default handler is restored so later tests use real time.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** part: payments: the drawer leaves the map during a trip; the map's trip counter (a tick a second) reaches no destroyed view. */
    @Test
    fun leavingTheMapOnATripCrashesNothing() {
        val (main, _, _) = rideAndOpenMap()
        assertEquals(emptyList<Throwable>(), crashes { crashes ->
            main.findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(R.id.nav_payments, 0)
            // two ticks of the counter
            idleUntil(2_500) { crashes.isNotEmpty() }
        })
    }

    /** part: map: a signed-in rider's drawer leaves the map at start, before the app's contract has answered; that answer then reaches no destroyed view. */
    @Test
    fun leavingTheMapBeforeTheContractAnswersCrashesNothing() {
        RiderSession(app).signIn()
        // Answers for a path matching /contracts/<name> are held until release is called, so the
        // map is left before the contract arrives.
        RiderSession.holdingAnswers(Regex("/contracts/[^/]+")) { release ->
            val (main, _) = MapStart.start()
            assertEquals(emptyList<Throwable>(), RiderSession.leaveForPaymentsThenRelease(main, release))
        }
    }

    /** The trip's self-care, "force unlock"; returns the pop-up's last message (its toast for an error). */
    private fun forceUnlock(main: NavigationActivity, map: MapFragment, asked: Boolean = true, tick: () -> Unit = {}): String? {
        // The dialog shown before the tap. The identity check below ignores it, so an earlier
        // result is not read as the new one.
        val before = magicDialog(map)
        RiderSession.touchAtCentre(map.requireView().findViewById(R.id.selfCareButton))
        RiderSession.touchAtCentre(ShadowDialog.getLatestDialog().findViewById(R.id.forceUnlockButton))
        if (asked) grantBluetooth(main)
        // Index 0 is the success text and index 1 the error text; either one ends the wait.
        val ended = listOf(R.string.stop_minute_bike_force_unlock_success, R.string.stop_minute_bike_force_unlock_error).map(app::getString)
        // Allows up to 60_000 and calls tick on every poll, which lets a test move its own
        // scheduler's clock.
        idleUntil(60_000) {
            tick()
            magicDialog(map).let { it !== before && it?.binding?.messageTextView?.text?.toString() in ended }
        }
        // On success the dialog's message is returned; otherwise the toast's text, which holds the
        // error.
        return if (magicMessage(map) == ended[0]) ended[0] else toast(map)
    }

    /** The app's "turn Bluetooth on?" prompt, answered with [button]. */
    private fun answerBluetoothPrompt(button: Int) {
        val asked = app.getString(R.string.stop_minute_enable_bluetooth)
        // Only a showing dialog whose message is the Bluetooth prompt counts; any other latest
        // dialog yields null.
        val prompt = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.message)?.text?.toString() == asked } }
        idleUntil { prompt() != null }
        prompt()!!.findViewById<View>(button).performClick()
    }

    private fun unlockError() = app.getString(R.string.stop_minute_bike_unlock_error, app.getString(R.string.product_name))

    /** The errors the app logs under [tag] (its event log, through Timber). */
    private fun logged(tag: String): List<Throwable> {
        // A copy-on-write list lets log calls from other threads append while the test reads it.
        val errors = CopyOnWriteArrayList<Throwable>()
        trees += object : Timber.Tree() {
            override fun log(priority: Int, tag2: String?, message: String, t: Throwable?) {
                // Only calls with this tag and a throwable are kept.
                if (tag2 == tag && t != null) errors += t
            }
        }
        Timber.plant(trees.last())
        return errors
    }

    /** A signed-in rider who took a bike at station 2 (the server gives the trip's token to its lock), on the map where they stand. */
    private fun rideAndOpenMap(): Triple<NavigationActivity, MapFragment, BikeLock> {
        val rider = RiderSession(app).signIn()
        val subscription = TripEndScreenTest.addSubscription(rider.accountId, rider.email)
        TripEndScreenTest.state().setPaid(rider.accountId, true)
        val trips = rider.network.retrofit.create(TripApi::class.java)
        // Tries bike numbers 1019 down to 1009 and keeps the first one whose release succeeds. For
        // example, if 1019 and 1018 fail, 1017 is used. first throws if every release fails.
        val bike = (1019 downTo 1009).first { number ->
            runCatching {
                trips.releaseBike(rider.network.behavior.contractName, rider.accountId, subscription,
                    ReleaseBikeRequest(2, null, number, ReleaseBikeRequest.TypeFrom.SMARTPHONE)).blockingFirst()
            }.isSuccess
        }
        // Location permissions, an enabled location service and a position let the map show the
        // rider where they stand.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        FusedLocationProviderClient.setDeviceLocation(Location("test").also { it.latitude = 49.6113; it.longitude = 6.1296 })
        // Kept in the field so that tests can send the shell to the background and back.
        shell = RiderSession.launchShell(app)
        val (main, map) = MapStart.start(shell)
        // The map's trip must be the released bike, which proves the map loaded this trip.
        idleUntil { map.presenter.getTrip()?.bikeNumber == bike }
        assertEquals(bike, map.presenter.getTrip()?.bikeNumber)
        // BikeLock.of returns the lock of the released bike, the one holding the trip's token.
        return Triple(main, map, BikeLock.of(bike))
    }

    /** A touch on the map's button [id]: it must be shown to be reached. */
    private fun touch(map: MapFragment, id: Int) {
        val button = map.requireView().findViewById<View>(id)
        // The resource's entry name becomes the failure message, so a hidden button is named.
        assertTrue(app.resources.getResourceEntryName(id) + " is shown", button.isShown)
        RiderSession.touchAtCentre(button)
    }

    /** The app asks for the Bluetooth permissions through PermissionActivity; the rider grants them. */
    private fun grantBluetooth(main: NavigationActivity) {
        var ask: Intent? = null
        idleUntil {
            // Drains the started intents until a PermissionActivity one appears; generateSequence
            // stops at the first null.
            ask = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == PermissionActivity::class.java.name }
            ask != null
        }
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Grants every requested permission, then calls the result callback directly with
        // PERMISSION_GRANTED for each one.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Null when no MagicFragment is shown, or when the fragment is not a MessageDialogFragment.
     */
    private fun magicDialog(map: MapFragment) = map.childFragmentManager.findFragmentByTag("MagicFragment") as? MessageDialogFragment

    private fun magicMessage(map: MapFragment): String? = magicDialog(map)?.binding?.messageTextView?.text?.toString()

    /**
     * Null unless the toast layout is VISIBLE, so a hidden toast's old text is never read.
     */
    private fun toast(map: MapFragment): String? =
        map.requireView().findViewById<View>(R.id.toastLayout).takeIf { it.visibility == View.VISIBLE }
            ?.findViewById<TextView>(R.id.message)?.text?.toString()
}
