/*
 * Checks the start-up path as a device runs it. The manifest's application class and launch intent
 * produce NavigationActivity, which first starts SponsoringActivity for a result and adds its
 * NavigationFragment only after that result arrives. The tests drive that handshake by hand
 * through Robolectric's shadow of the activity, then inspect the drawer menu, the sponsor screen's
 * image and the action bar button. The last two tests call RiderSession to prepare the app and to
 * wait for conditions; the first runs without it.
 */
package com.telmerio.vls.start

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.sponsoring.SponsoringActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the app starts as Android starts it (the manifest's VLSApplication, then the launcher
 * intent); the launcher shows the sponsor welcome screen first and the main shell, with its drawer,
 * once that screen returns.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSponsorScreenThenMainShellWithDrawer() {
        val app = RuntimeEnvironment.getApplication()
        // This fails if the manifest's application is replaced, as @Config(application =
        // Application::class) does in the consent and dialog test classes.
        assertTrue(app is VLSApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, launch).setup().get()

        val sponsoring = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SponsoringActivity::class.java.name, sponsoring.intent.component!!.className)
        // While the sponsor screen is pending, the shell fragment is not yet in the activity.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.navigationFragment))

        // RESULT_CANCELED with no data is enough for the launcher to go on to the shell; the idle
        // then runs pending main-thread work, such as the fragment transaction.
        shadowOf(activity).receiveResult(sponsoring.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shell = activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavigationFragment
        val drawer = shell.requireView().findViewById<NavigationView>(R.id.mainNavigationView).menu
        // Item ids are collected in menu order, so the comparison below checks position as well as
        // membership.
        val entries = (0 until drawer.size()).map { drawer.getItem(it).itemId }
        assertEquals(
            listOf(R.id.nav_map, R.id.nav_account, R.id.nav_offers, R.id.nav_subscriptions, R.id.nav_payments,
                R.id.nav_trips, R.id.nav_stats, R.id.nav_news, R.id.nav_self_care, R.id.nav_contact_us),
            entries
        )
        // Before the rider picks anything, the selected destination is the map.
        assertEquals(R.id.nav_map, shell.selectedDestination)

        // the drawer's self-care entry opens the self-care screen (an activity destination of the graph)
        drawer.performIdentifierAction(R.id.nav_self_care, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is recorded on the hosting activity, because an activity destination
        // is launched through it.
        assertEquals(SelfCareListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The sponsor welcome screen shows the server's welcome image (a plain placeholder here), more than a dot. */
    @Test
    fun theSponsorScreenShowsTheWelcomeImage() {
        val app = RuntimeEnvironment.getApplication()
        // RiderSession.prepare runs before either activity is built, so both see its setup.
        RiderSession.prepare(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, launch).setup().get()
        // The sponsor screen is built from the exact intent the launcher queued, so it gets
        // whatever extras the launcher put on it.
        val sponsoring = Robolectric.buildActivity(SponsoringActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()

        val image = sponsoring.supportFragmentManager.findFragmentById(R.id.splashScreenFragment)!!.requireView() as ImageView
        // This is a lambda so each check reads the current drawable; a missing drawable, or one
        // that is not a BitmapDrawable, counts as width 0.
        val width = { (image.drawable as? BitmapDrawable)?.bitmap?.width ?: 0 }
        // The width is polled rather than read once, because the image can arrive after setup; 100
        // px is the bar the assertion below uses.
        RiderSession.idleUntil { width() >= 100 }
        // If the wait ended short, the message reports the width actually reached.
        assertTrue("welcome image ${width()} px wide", width() >= 100)
    }

    /** The action bar's drawer button, touched at its centre on the map, opens the drawer. */
    @Test
    fun theDrawerButtonOpensTheDrawer() {
        val app = RuntimeEnvironment.getApplication()
        RiderSession.prepare(app)
        val shell = RiderSession.openShell(app)
        // The action bar is the appcompat Toolbar, found by appcompat's own id rather than one of
        // the app's ids.
        val bar = shell.requireActivity().findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        // The shell's root view is itself the DrawerLayout, so the cast fails if the layout's root
        // changes.
        val drawer = shell.requireView() as DrawerLayout
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        RiderSession.touchNavigationButton(bar)
        // Robolectric draws no frames: the drawer slides on as each frame's draw moves it (computeScroll)
        RiderSession.idleUntil { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
