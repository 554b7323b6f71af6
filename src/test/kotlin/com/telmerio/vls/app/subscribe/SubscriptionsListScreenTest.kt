/*
 * Checks the rows of the drawer's subscriptions list against records written straight into the
 * server state. One test has a single current subscription; the other has a bought ticket plus a
 * subscription pushed into the past, which lands under the history title. Rows are read from the
 * RecyclerView's laid-out children through idleUntil, since the list fills asynchronously.
 */
package com.telmerio.vls.app.subscribe

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The subscriptions list as a rider reaches it: the drawer's subscriptions entry lists the rider's
 * current subscription on the stand-in server (its offer and number); a ticket bought in the app is
 * listed among the current ones, an expired one under the history.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsListScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theRidersSubscriptionIsListed() {
        val rider = RiderSession(app).signIn()
        // The returned node is the server's record, so its displayRef is the one the row shows.
        val subscription = addSubscription(rider.accountId, rider.email)
        val list = rider.openFromDrawer(R.id.nav_subscriptions).requireView().findViewById<RecyclerView>(R.id.listView)
        // The first child having offerCodeTextView is the subscription row; any other children are
        // skipped.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.offerCodeTextView) != null } }
        idleUntil { row() != null }
        // The row shows displayRef formatted through subscription_number.
        assertEquals(app.getString(R.string.subscription_number, subscription.path("displayRef").asText()),
            row()!!.findViewById<TextView>(R.id.subscriptionIdTextView).text.toString())
        assertEquals("Abonnement annuel", row()!!.findViewById<TextView>(R.id.offerCodeTextView).text.toString())
    }

    @Test
    fun aTicketBoughtInTheAppIsCurrentAndAnExpiredSubscriptionIsHistory() {
        val session = SubscribeSession(app).signIn()
        state().setPaid(session.accountId, true)
        session.buy()
        // single fails if the purchase recorded no subscription or more than one.
        val ticket = state().subscriptions(session.accountId).single()
        val expired = addSubscription(session.accountId, session.email)
        val now = System.currentTimeMillis()
        (expired.path("periods")[0] as ObjectNode).put("validityStart", now - 400 * 86_400_000L).put("validityEnd", now - 35 * 86_400_000L)

        // The list's rows in order: the current section (no title), its ticket, the history title, the expired one.
        val list = RiderSession(app).openFromDrawer(R.id.nav_subscriptions).requireView().findViewById<RecyclerView>(R.id.listView)
        // Each row is read by its subscriptionIdTextView when present, otherwise by textView (a
        // section title); a row with neither gives null.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.subscriptionIdTextView) ?: it.findViewById<TextView>(R.id.textView))?.text?.toString() } }
        val number = { sub: ObjectNode -> app.getString(R.string.subscription_number, sub.path("displayRef").asText()) }
        // The current section has no title text, hence the null at its start.
        val expected = listOf(null, number(ticket), app.getString(R.string.subscription_history), number(expired))
        idleUntil { rows() == expected }
        assertEquals(expected, rows())
    }
}
