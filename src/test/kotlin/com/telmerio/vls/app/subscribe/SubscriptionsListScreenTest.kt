package com.telmerio.vls.app.subscribe

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The subscriptions list as a rider reaches it: the drawer's subscriptions entry lists the rider's
 * current subscription on the stand-in server (its offer and number).
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsListScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theRidersSubscriptionIsListed() {
        val rider = RiderSession(app).signIn()
        val subscription = addSubscription(rider.accountId, rider.email)
        val list = rider.openFromDrawer(R.id.nav_subscriptions).requireView().findViewById<RecyclerView>(R.id.listView)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.offerCodeTextView) != null } }
        idleUntil { row() != null }
        assertEquals(app.getString(R.string.subscription_number, subscription.path("displayRef").asText()),
            row()!!.findViewById<TextView>(R.id.subscriptionIdTextView).text.toString())
        assertEquals("Abonnement annuel", row()!!.findViewById<TextView>(R.id.offerCodeTextView).text.toString())
    }
}
