/*
 * Exercises the account home's menu entries end to end through real screens, for a RiderSession
 * signed in against the StandInNetwork server. openFromMenu opens AccountFragment from the drawer
 * and selects a menu item. It then checks which activity was started and builds that activity from
 * the same intent, waiting until its email field shows. Outcomes are checked on the server, either
 * through its state(), read via the reflected server field, or by querying the identity and
 * account APIs for success or failure. idleUntil is the waiting step throughout: it repeats until
 * its condition holds.
 */
package com.telmerio.vls.app.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.google.firebase.perf.FirebasePerformance
import app.data.StandInNetwork
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.redirect.RedirectionActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import api.AccountService as AccountApi

/**
 * The account home's menu: changing the e-mail (a redefine process the server files and mails a
 * link for, whose opening changes the address), deleting the account and the cookie preferences (the
 * consent purposes' switches), each from its menu entry, for a signed-in rider.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMenuScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // signIn returns the session itself, which supplies the email, accountId and network
        // client the tests use.
        rider = RiderSession(app).signIn()
    }

    @Test
    fun theChangeMailEntryFilesTheNewEMailAndAsksToCheckIt() {
        val screen = openFromMenu(R.id.action_change_mail, ChangeMailActivity::class.java)
        // The prefix makes the new address differ from the current one while keeping the rider's
        // unique part.
        val newEmail = "new-" + rider.email
        screen.findViewById<InputText>(R.id.emailInput).setTextInternal(newEmail)
        screen.findViewById<View>(R.id.validateButton).performClick()

        // The title only shows once the request has been answered; it then carries the address
        // that must be confirmed.
        idleUntil { screen.findViewById<TextView>(R.id.titleTextView)?.isShown == true }
        assertEquals(newEmail, screen.findViewById<TextView>(R.id.titleTextView).text.toString())
        // single() requires exactly one process for the account, so a duplicate filing fails the
        // test.
        val process = state().processes(rider.accountId).single()
        assertEquals("REDEFINE_ACCOUNT_EMAIL", process.path("type").asText())

        // the link mailed to the new address, opened from the mailbox
        Robolectric.buildActivity(RedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(state().mailedLink(newEmail)))).setup()
        // getUser fails while the new address is unknown, so success maps to true and any error to
        // false; blockingFirst waits for that answer on each check.
        val changed = { rider.network.identities.getUser(rider.network.behavior.contractName, newEmail).map { true }.onErrorReturnItem(false).blockingFirst() }
        idleUntil { changed() }
        assertEquals(true, changed())
    }

    @Test
    fun theDeleteEntryDeletesTheAccountOnTheServer() {
        val screen = openFromMenu(R.id.action_change_delete, DeleteAccountActivity::class.java)
        screen.findViewById<InputText>(R.id.emailInput).setTextInternal(rider.email)
        screen.findViewById<View>(R.id.validateButton).performClick()

        // The inverse mapping: a found user means the account still exists (false), and an error
        // means it is gone (true).
        val gone = { rider.network.identities.getUser(rider.network.behavior.contractName, rider.email).map { false }.onErrorReturnItem(true).blockingFirst() }
        idleUntil { gone() }
        assertEquals(true, gone())
        // The account endpoint must fail as well, so both the identity and the account record are
        // removed.
        assertEquals(true, rider.network.retrofit.create(AccountApi::class.java)
            .getAccount(rider.network.behavior.contractName, rider.accountId).map { false }.onErrorReturnItem(true).blockingFirst())
    }

    @Test
    fun theCookiePreferencesSwitchTheCollectionsOnAndOff() {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        home.onOptionsItemSelected(RoboMenuItem(R.id.action_change_cookies))
        // The preferences appear as a dialog, so the switch is looked up in the latest dialog's
        // window by its visible label; single() requires exactly one match.
        val preferences = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val found = ArrayList<View>()
        preferences.findViewsWithText(found, "Content performance measurement", View.FIND_VIEWS_WITH_TEXT)
        val performance = found.single() as Switch
        // each change of the purpose reaches the performance collection (on, then off, or the reverse)
        repeat(2) {
            // Two clicks cover both directions whatever the starting state; after each one,
            // FirebasePerformance's collection flag must equal the switch.
            performance.performClick()
            assertEquals(performance.isChecked, FirebasePerformance.getInstance().isPerformanceCollectionEnabled)
        }
    }

    /** The account home from the drawer, then the entry [item] of its menu; the screen it starts. */
    private fun <T : android.app.Activity> openFromMenu(item: Int, screen: Class<T>): T {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        home.onOptionsItemSelected(RoboMenuItem(item))
        // nextStartedActivity takes the intent off the shadow's queue, so a second call would
        // return the next start, or null.
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        // Building the activity from the started intent keeps its extras, as if the system had
        // launched it.
        return Robolectric.buildActivity(screen, started).setup().get().also {
            idleUntil { it.findViewById<View>(R.id.emailInput)?.isShown == true }
        }
    }

    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()
}
