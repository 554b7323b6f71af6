/*
 * Checks the account home's invite flow under Robolectric against the StandInServer state, which
 * the test reaches by reflection. setUp signs a rider in, registers a 50-point PROMOCODE rule,
 * gives the account 60 points and marks it paid. Each test opens the invite screen through
 * openInvite, taps its button, waits with idleUntil, and then reads the balance and processes back
 * from the server state. tearDown removes the same rule node from the server's list so that later
 * tests never see it.
 */
package com.telmerio.vls.app.reward.invite

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.data.StandInNetwork
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.account.AccountFragment
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.UUID

/**
 * The account home's invite button: the rider spends the points of the contract's PROMOCODE rule
 * (50 here) on an invitation, which the server takes from the balance; points spent meanwhile
 * elsewhere make the server refuse, and the screen then says how many points are missing.
 */
@RunWith(RobolectricTestRunner::class)
class InviteFriendScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession
    /**
     * One node per test instance, filled in setUp; tearDown removes this very object from the
     * server's rule list, so it must be the one that was added.
     */
    private val rule = ObjectMapper().createObjectNode()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        rider = RiderSession(app).signIn()
        // A fresh random id on each run keeps this rule distinct from rules left by other tests,
        // and the contract name is taken from the signed-in rider's network.
        rule.put("id", UUID.randomUUID().toString()).put("contractName", rider.network.behavior.contractName)
            .put("name", "PROMOCODE").put("type", "VALUATION").put("i18nKey", "promocode").put("enable", true).put("reward", 50)
        state().addRewardConfiguration(rule)
        // 60 points cover the 50-point rule with 10 left over, which the first test checks; the
        // second test later drops the balance to 30.
        state().setRewardBalance(rider.accountId, 60)
        state().setPaid(rider.accountId, true)
    }

    @After
    fun tearDown() {
        configurations().remove(rule)
    }

    @Test
    fun theInviteButtonSpendsThePointsOnAnInvitation() {
        val invite = openInvite()
        invite.findViewById<Button>(R.id.inviteButton).performClick()

        // The test waits for the dialog to show before it reads the balance, so that the server
        // state is read after the click has been handled.
        idleUntil { (ShadowDialog.getLatestDialog() as? VLSDialog)?.isShowing == true }
        // 60 points held minus the rule's 50 gives 10.
        assertEquals(10, state().reward(rider.accountId).path("balance").asInt())
        assertEquals("SHORT_TERM_SUBSCRIPTION_V2", state().processes(rider.accountId).last().path("type").asText())
    }

    @Test
    fun pointsSpentMeanwhileAreRefusedAndTheMissingPointsShown() {
        val invite = openInvite()
        // The balance is lowered only after openInvite saw the button enabled, so the screen still
        // offers the invitation while the server now holds 30 points.
        state().setRewardBalance(rider.accountId, 30)
        invite.findViewById<Button>(R.id.inviteButton).performClick()

        val ability = invite.findViewById<TextView>(R.id.abilityTextView)
        // 50 points needed minus 30 held gives the 20 missing points in the message.
        idleUntil { ability.text.toString() == app.getString(R.string.you_can_not_invite, 20) }
        assertEquals(app.getString(R.string.you_can_not_invite, 20), ability.text.toString())
        assertEquals(false, invite.findViewById<Button>(R.id.inviteButton).isEnabled)
        // The refused invitation leaves the balance unchanged at 30.
        assertEquals(30, state().reward(rider.accountId).path("balance").asInt())
    }

    /** The account home from the drawer, then its invite button: the invite screen once it offers the invitation. */
    private fun openInvite(): View {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        val button = home.requireView().findViewById<Button>(R.id.inviteButton)
        idleUntil { button.isShown }
        button.performClick()
        val shown = { home.parentFragmentManager.fragments.lastOrNull() as? InviteFriendFragment }
        // The account home and the invite screen share the inviteButton id, so the lookup is
        // scoped to the last fragment's own view, which keeps the home's button from matching.
        idleUntil { shown()?.view?.findViewById<Button>(R.id.inviteButton)?.isEnabled == true }
        return shown()!!.requireView()
    }

    /**
     * Reads StandInNetwork's private static server field by reflection on every call, so each read
     * sees the current state.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    @Suppress("UNCHECKED_CAST")
    private fun configurations() = state().javaClass.getDeclaredField("rewardConfigurations").apply { isAccessible = true }.get(state()) as MutableList<ObjectNode>
}
