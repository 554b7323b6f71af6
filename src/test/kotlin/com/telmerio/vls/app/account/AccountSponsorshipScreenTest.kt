/*
 * Drives the account sponsorship flow through the real account screen under Robolectric, then
 * checks both the end screen's text and the process the server recorded. setUp starts the server
 * and storage, appends a "Sponsorship.enable" feature to the first contract's feature array, and
 * only then signs in a new rider. tearDown removes every feature of that name so the contract does
 * not carry it into other tests. sponsor opens the account home, taps the grid's last row, fills
 * the e-mail and returns the final screen's text. state and features reach the server's state
 * through reflection.
 */
package com.telmerio.vls.app.account

import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.account.sponsorship.SponsorshipFragment
import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * The account home's sponsorship row (shown when the contract enables sponsorship): the rider
 * enters a friend's e-mail and the server files a sponsorship promo-code process for it; the end screen says so.
 * Only a subscriber sponsors, and a friend who has a subscription already is not sponsored.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSponsorshipScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // The feature is added before signIn and before any screen opens, so the contract the app
        // loads already carries it. Its parameter holds the string "true", with "false" as its
        // default.
        features().addObject().put("name", "Sponsorship.enable").put("active", true)
            .putObject("parameter").put("name", "value").put("value", "true").put("defaultValue", "false")
        rider = RiderSession(app).signIn()
    }

    @After
    fun tearDown() {
        // removeAll drops every entry with that name, so a feature added twice still leaves none
        // behind.
        features().apply { removeAll { it.path("name").asText() == "Sponsorship.enable" } }
    }

    @Test
    fun theSponsorshipRowFilesAPromoCodeForTheFriendsEMail() {
        // Without this subscription the server refuses the sponsor, as the second test shows.
        addSubscription(rider.accountId, rider.email)
        assertEquals(app.getString(R.string.sponsorship_success), sponsor("friend@vls.example"))
        // single fails if the rider has no process of that type or has more than one, so exactly
        // one tap must file exactly one sponsorship.
        val filed = state().processes(rider.accountId).single { it.path("type").asText() == "CREATE_SPONSORSHIP_PROMOCODE" }
        assertEquals("friend@vls.example", filed.path("parameters").path("email").asText())
    }

    @Test
    fun theServerRefusesASponsorWithoutSubscriptionOrAFriendWhoHasOne() {
        // This first attempt runs before anyone has a subscription, so the refusal concerns the
        // sponsor.
        assertEquals(app.getString(R.string.sponsorship_error_no_valid_subscription), sponsor("friend@vls.example"))
        // A second rider is signed in on the same server under the "friend-" prefixed address; its
        // accountId lookup uses that same address.
        val friend = StandInNetwork(app).apply { signInNewRider("friend-" + rider.email) }
        addSubscription(friend.accountId("friend-" + rider.email), "friend-" + rider.email)
        // Once both riders are subscribed, the only refusal left is the one about the friend.
        addSubscription(rider.accountId, rider.email)
        assertEquals(app.getString(R.string.sponsorship_error_subscription_already_exists), sponsor("friend-" + rider.email))
    }

    /** The manifest declares no screen whose class the app lacks (the sponsorship host activity stays out). */
    @Test
    fun theManifestDeclaresOnlyScreensTheAppHas() {
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // runCatching around Class.forName keeps each declared activity name that fails to load,
        // so an empty list means every declared activity exists.
        assertEquals(emptyList<String>(), declared.filter { runCatching { Class.forName(it) }.isFailure })
    }

    /** The account home's sponsorship row, the friend's e-mail sent: the end screen's text. */
    private fun sponsor(friend: String): String {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        val grid = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The sponsorship row is taken to be the grid's last position; the wait lasts until the
        // RecyclerView has a holder there, which the click on the next line needs.
        idleUntil { grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1) != null }
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        // The lambda reads the fragment manager again on each call, so the wait sees the fragment
        // once the click's transaction has run.
        val shown = { home.parentFragmentManager.fragments.lastOrNull() as? SponsorshipFragment }
        idleUntil { shown()?.view != null }

        val screen = shown()!!.requireView()
        screen.findViewById<InputText>(R.id.emailInput).setTextInternal(friend)
        screen.findViewById<View>(R.id.validateButton).performClick()
        // Same pattern as above: the end screen is whatever fragment was added last, once it has a
        // view.
        val end = { home.parentFragmentManager.fragments.lastOrNull() as? CommonFinalScreenFragment }
        idleUntil { end()?.view != null }
        return end()!!.requireView().findViewById<TextView>(R.id.textViewResult).text.toString()
    }

    /**
     * Reads the private static field "server" of StandInNetwork (hence get(null)) and returns its
     * state, which is the object the app's requests update.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    private fun features(): ArrayNode {
        // prepare runs first so the server exists even when features is called from tearDown.
        RiderSession.prepare(app)
        // state() is read twice here; "contracts" is a private field of the state, and the first
        // contract is the one changed.
        val contracts = state().javaClass.getDeclaredField("contracts").apply { isAccessible = true }.get(state()) as ArrayNode
        // Jackson's withArray returns the "features" array and creates it when the contract has
        // none.
        return (contracts[0] as ObjectNode).withArray("features") as ArrayNode
    }
}
