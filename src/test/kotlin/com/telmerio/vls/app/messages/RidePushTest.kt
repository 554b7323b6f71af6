/*
 * Checks how MessagesService handles ride pushes depending on the app's state. Setup prepares the
 * rider session and points VLSApplication.app at this test's application. It then starts
 * ProcessLifecycleOwner, signs a rider in and launches the NavigationActivity shell, and waits
 * until the map in that shell is the current screen and the app behavior is initialised. Each push
 * builds the service from an ACTION_MESSAGE intent whose extras hold the type and data as strings.
 * The tests read the activity it starts, deliver that intent to the shell, or, with the shell
 * stopped, expect none. Teardown steps the shell down from whatever state it reached.
 */
package com.telmerio.vls.app.messages

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.extensions.getNotificationType
import com.google.firebase.messaging.FirebaseMessagingService
import com.telmerio.cyclocity.vls.domain.messages.model.notification.NotificationType
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.map.MapFragment
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.trips.end.TripEndDialog
import com.telmerio.vls.app.trips.end.TripEndScreenTest
import com.telmerio.vls.luxembourg.R
import android.widget.TextView
import app.utils.Formatters
import java.util.UUID
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Ride start and end pushes (MessagesService): over the map, while the app is in the foreground,
 * they bring the main shell forward with the ride's type; with the app in the background they
 * open nothing. The app follows the foreground through ProcessLifecycleOwner, which the
 * manifest's lifecycle-process provider starts; Robolectric installs no manifest provider, so the
 * test starts it as the platform would, before the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class RidePushTest {

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created in setUp and used by both the tests and tearDown.
     */
    private lateinit var shell: ActivityController<NavigationActivity>
    private lateinit var rider: RiderSession

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // VLSApplication.app keeps the first application it is read from (one per process on a
        // device); Robolectric makes one per test in a shared class loader, so it is pointed at
        // this test's, whose observer follows the process lifecycle.
        val first = VLSApplication::class.java.getDeclaredField("app\$delegate").apply { isAccessible = true }.get(null)
        first.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(first, app)
        // ProcessLifecycleOwner is started before the shell launches, so it sees the shell start
        // and counts the app as foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        rider = RiderSession(app).signIn()
        shell = RiderSession.launchShell(app)
        // the map resumed in this shell (the app's current screen, which the service reads), the contract loaded
        val behavior = StartBindings.appBehavior((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl)
        idleUntil { (VLSApplication.app.data as? MapFragment)?.activity === shell.get() && behavior.isInitialized() }
        // Forgets the activities started during setup, so nextStartedActivity in a test sees only
        // what the push started.
        shadowOf(app).clearNextStartedActivities()
    }

    /** The shell leaves from where it stands, and the process lifecycle's delayed stop is let through. */
    @After
    fun tearDown() {
        // The state is read once before stepping down: the shell is paused only if it was resumed
        // and stopped only if it was started, so a test that already stopped it is not driven
        // backwards.
        val state = shell.get().lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) shell.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) shell.stop()
        shell.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Every data value goes in as a string extra beside "type", as in a Firebase data payload.
     */
    private fun push(type: String, data: Map<String, Any> = emptyMap()) = Robolectric.buildService(MessagesService::class.java,
        Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("type", type)
            .apply { data.forEach { (key, value) -> putExtra(key, value.toString()) } }).create().startCommand(0, 1)

    @Test
    fun aRideStartOverTheMapBringsTheShellForward() {
        push("RIDE_START")

        // Only the shell itself is started, carrying the push's notification type in its extras.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, opened.component!!.className)
        assertEquals(NotificationType.RIDE_START, opened.extras!!.getNotificationType())
    }

    /** The shell brought forward by the push (singleTask: its new intent) shows the trip's end: its cost and points. */
    @Test
    fun aRideEndOverTheMapShowsTheTripsEnd() {
        // The ride-end data comes from TripEndScreenTest for this rider, with a subscription added
        // to the account, under a random id.
        push("RIDE_END", TripEndScreenTest.rideEnd(rider, TripEndScreenTest.addSubscription(rider.accountId, rider.email), UUID.randomUUID()))
        // Robolectric does not deliver the started intent, so it is handed to the singleTask shell
        // as its new intent.
        shell.newIntent(shadowOf(app).nextStartedActivity)

        val navigation = shell.get().supportFragmentManager.findFragmentById(R.id.navigationFragment)!!
        // Returns the TripEndDialog's text for a view id, or null until the dialog and its view
        // exist, so it can be polled.
        val shown = { id: Int -> (navigation.childFragmentManager.findFragmentByTag(TripEndDialog::class.java.name) as TripEndDialog?)
            ?.view?.findViewById<TextView>(id)?.text?.toString() }
        // The expected cost goes through the app's own formatter, so it matches whatever the
        // locale formats.
        val cost = Formatters.DisplayFormatters.formatCurrencyNoZeroes(1.5)
        idleUntil { shown(R.id.tripOfferPriceTextView) == cost }
        assertEquals(cost, shown(R.id.tripOfferPriceTextView))
        // The points line is the rewards string for 2 points, prefixed with a plus sign.
        assertEquals("+${app.getString(R.string.rewards_points, 2)}", shown(R.id.rewardsEarnedPointsTextView))
    }

    @Test
    fun aRideEndInTheBackgroundOpensNothing() {
        // The shell is stopped and the looper idled for a second, so the process lifecycle has
        // moved to the background before the push arrives.
        shell.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        push("RIDE_END")

        // In the background the push starts no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
