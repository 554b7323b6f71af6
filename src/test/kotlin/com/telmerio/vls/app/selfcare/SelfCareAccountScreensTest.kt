/*
 * Runs the self-care flows on a rider's subscriptions and account as Robolectric activities
 * against the StandInServer state. Screens are opened from the drawer, or through the
 * question-tree helpers of SelfCareListScreenTest. Each test waits with idleUntil for the next
 * view, then checks the process the server recorded for the account and the result text.
 * addSubscription writes a current subscription straight into the server state through a private
 * method, so that the flows have one to act on. The card test also appends an offer to the
 * server's offer list and removes it in finally.
 */
package com.telmerio.vls.app.selfcare

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.levelFromDrawer
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.openLevel
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.stopTacitRenewal
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.row
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.titles
import com.telmerio.vls.app.selfcare.SelfCareSalesScreensTest.Companion.json
import com.telmerio.vls.app.selfcare.SelfCareSalesScreensTest.Companion.state
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The self-care flows on the rider's subscriptions and account, each from its question: a
 * subscription terminated with a comment (the case filed, then the result screen), the account
 * closed (the closing process filed, then the result screen).
 */
@RunWith(RobolectricTestRunner::class)
class SelfCareAccountScreensTest {

    /**
     * A getter, so each access returns the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aSubscriptionIsTerminatedWithAComment() {
        val rider = RiderSession(app).signIn()
        // Uses the default offer 1 and badge 0.
        addSubscription(rider.accountId, rider.email)

        val level = levelFromDrawer(R.string.selfcare_question_subscriptions)
        idleUntil { titles(level).isNotEmpty() }
        // Taps the first question of the subscriptions level.
        row(level, 0).performClick()
        // The rider's only subscription is chosen at once: the comment screen shows.
        idleUntil { level.findViewById<InputText>(R.id.comment) != null }
        level.findViewById<InputText>(R.id.comment).getEditText().setText("Moving abroad")
        level.findViewById<View>(R.id.validateButton).performClick()

        // Begun yesterday and not used: the subscription closes at once.
        idleUntil { state().processes(rider.accountId).isNotEmpty() && level.findViewById<View>(R.id.textViewResult) != null }
        // single() also checks that exactly one process was filed for the account.
        assertEquals("SELFCARE_RESCIND_SUBSCRIPTION", state().processes(rider.accountId).single().path("type").asText())
        assertEquals(app.getString(R.string.selfcare_subscription_terminate_final_closed),
            level.findViewById<TextView>(R.id.textViewResult).text.toString())
    }

    @Test
    fun theTacitRenewalOfASubscriptionIsStopped() {
        val rider = RiderSession(app).signIn()
        // stopTacitRenewal opens the SUBSCRIPTIONS level directly and returns only once a result
        // view exists.
        addSubscription(rider.accountId, rider.email, badgeId = 1)

        stopTacitRenewal()
        // The filed process carries the resolution among its parameters, not as its type.
        assertEquals("CUSTOMER_IN_TACIT_RENEWAL", state().processes(rider.accountId).single().path("parameters").path("resolution").asText())
    }

    @Test
    fun theCardOfASubscriptionIsChanged() {
        val rider = RiderSession(app).signIn()
        // An offer whose subscribers hold the personal card (badge 1 of the stand-in's badges).
        val offers = state().javaClass.getDeclaredField("offers").apply { isAccessible = true }.get(state()) as ArrayNode
        // A deep copy, so giving it badges leaves the first offer untouched; id 99 is the offer
        // the subscription below points to.
        val offer = offers[0].deepCopy<ObjectNode>().put("id", 99)
        offer.putArray("badges").add(json().readTree(
            "{\"id\":1,\"contractCode\":\"luxembourg\",\"name\":\"Carte VLS\",\"type\":\"OWNER\",\"paymentMethods\":[\"CB\"]," +
                "\"amountReedit\":500,\"isControlledPlugIn\":false,\"badgeOrder\":1,\"canBeOrdered\":true}"))
        // Appended last, which is why finally removes the element at size − 1.
        offers.add(offer)
        try {
            addSubscription(rider.accountId, rider.email, offerId = 99, badgeId = 1)
            // The LOAD_ACTION extra launches the screen straight into the change-of-support
            // destination, without going through the question tree.
            val screen = Robolectric.buildActivity(SelfCareListActivity::class.java,
                Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_change_support)).setup().get()

            // The rider's only subscription is chosen at once: its current card shows, with the change button.
            idleUntil { screen.findViewById<View>(R.id.changeCardButton)?.isShown == true }
            assertEquals("Carte VLS", screen.findViewById<TextView>(R.id.cardTypeText).text.toString())
            screen.findViewById<View>(R.id.changeCardButton).performClick()
            // Robolectric records the started activity without running it, so only its class name
            // is checked.
            idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            assertEquals("com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity",
                shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            // Runs even when an assertion fails, so offer 99 never stays in the server's list for
            // later tests.
            offers.remove(offers.size() - 1)
        }
    }

    @Test
    fun theAccountIsClosed() {
        val rider = RiderSession(app).signIn()

        val level = closeAccount()
        assertEquals("ACCOUNT_UNSUBSCRIBE", state().processes(rider.accountId).single().path("type").asText())
        assertEquals(app.getString(R.string.unsubscribe_success_message),
            level.findViewById<TextView>(R.id.textViewResult).text.toString())
        // On success the customer services phone stays hidden; the next test shows it appearing on
        // refusal.
        assertFalse(level.findViewById<View>(R.id.textViewTelephone).isShown)
    }

    @Test
    fun aClosingRefusedOffersTheCustomerServicesPhone() {
        val rider = RiderSession(app).signIn()
        // Makes the server refuse this account's ACCOUNT_UNSUBSCRIBE processes, so the closing
        // ends on the refusal screen.
        state().refuseProcesses(rider.accountId, "ACCOUNT_UNSUBSCRIBE")

        val level = closeAccount()
        // The phone's label is in the row a tap dials from; no mail link on this screen.
        assertFalse(level.findViewById<View>(R.id.textViewCrcMail).isShown)
        val phone = level.findViewById<View>(R.id.textViewTelephone)
        assertTrue(phone.isShown)
        // performClick returns true only when a click listener is set, so this checks that the row
        // around the phone label handles the tap.
        assertTrue((phone.parent as View).performClick())
    }

    /** The account's closing asked from the drawer's self-care entry, until its result shows. */
    private fun closeAccount(): SelfCareListActivity {
        val level = levelFromDrawer(R.string.selfcare_question_account)
        idleUntil { titles(level).isNotEmpty() }
        // The first question of the account level is expected to lead to the unsubscribe
        // confirmation, which the next wait depends on.
        row(level, 0).performClick()
        idleUntil { level.findViewById<View>(R.id.validate_self_care_unsubscribe_button) != null }
        level.findViewById<View>(R.id.validate_self_care_unsubscribe_button).performClick()
        // Returns only once a result view exists, whether the closing succeeded or was refused.
        idleUntil { level.findViewById<TextView>(R.id.textViewResult) != null }
        return level
    }

    companion object {
        /** A current annual subscription (offer 1) of the account, as the subscribe process records it. */
        fun addSubscription(account: UUID, email: String, offerId: Long = 1, badgeId: Long = 0): ObjectNode {
            val id = UUID.randomUUID()
            val now = System.currentTimeMillis()
            // displayRef is "S-" followed by the first 8 characters of the random id, so it
            // differs for each subscription.
            val sub = json().createObjectNode().put("id", id.toString()).putNull("externalRef").putNull("externalSrc")
                .put("displayRef", "S-" + id.toString().substring(0, 8)).put("accountEmail", email)
                .put("accountId", account.toString()).put("contractCode", "luxembourg").put("type", "LT")
                .put("badgeId", badgeId).put("isLocked", false)
            // One period, valid from one day (86,400,000 ms) before now to 300 days after, so it
            // is current whenever the screens load it.
            sub.putArray("periods").addObject().put("id", UUID.randomUUID().toString()).put("subscriptionId", id.toString())
                .put("offerId", offerId).putNull("renewalDetails").put("validityStart", now - 86_400_000L)
                .put("validityEnd", now + 300L * 86_400_000L)
            // Calls the state's private addSubscription(UUID, ObjectNode) by reflection; the node
            // is returned so that callers can read its id and periods.
            state().javaClass.getDeclaredMethod("addSubscription", UUID::class.java, ObjectNode::class.java)
                .apply { isAccessible = true }.invoke(state(), account, sub)
            return sub
        }
    }
}
