/*
 * Hands Firebase messaging intents straight to MessagesService through Robolectric's service
 * controller, then checks the effects. For a notification message it reads the notification
 * manager's shadow; for a new token it reads Timber's log lines. RiderSession.prepare runs before
 * each test and both tests sign a rider in; the token test also opens the map from the drawer
 * first.
 */
package com.telmerio.vls.app.messages

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import timber.log.Timber
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages, as Firebase delivers them to the manifest's messaging service: a message with a
 * notification part is shown in the system tray, with its title and text; a new token registers
 * the signed-in rider's device.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesServiceTest {

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    /**
     * create followed by startCommand hands the intent to the service as if Firebase had delivered
     * it.
     */
    private fun deliver(push: Intent) =
        Robolectric.buildService(MessagesService::class.java, push).create().startCommand(0, 1)

    @Test
    fun aPushedNotificationIsShown() {
        RiderSession(app).signIn()
        // The "gcm.notification." extras give the message a notification part, which the service
        // shows in the tray.
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGE)
            .putExtra("gcm.notification.title", "Station works")
            .putExtra("gcm.notification.body", "The Gare station is closed on Sunday.")
            .putExtra("type", "INFORMATION"))

        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, tray.allNotifications.size)
        val shown = shadowOf(tray.allNotifications[0])
        assertEquals("Station works", shown.contentTitle)
        assertEquals("The Gare station is closed on Sunday.", shown.contentText)
    }

    @Test
    fun aNewTokenRegistersTheDevice() {
        RiderSession(app).signIn().openFromDrawer(R.id.nav_map)
        val log = mutableListOf<String>()
        // The registration's outcome is seen only through the log, so a tree collecting every
        // message is planted for this test.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { log += message }
        })
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fresh-token"))

        // Registration finishes asynchronously, so the test waits for the first "onRegister" line,
        // then uproots the tree so it collects nothing in later tests.
        idleUntil { log.any { it.startsWith("onRegister") } }
        Timber.uprootAll()
        // The first such line must report success, not an error.
        assertEquals("onRegisterDeviceSuccess", log.first { it.startsWith("onRegister") })
    }
}
