package com.telmerio.vls.app.subscribe

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getGroupOffers
import app.extensions.getOffer
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Subscribing starts from the drawer's offers: the offer groups, each row of which opens the offers
 * of its group (OffersActivity); a signed-in rider sees the group's offers and choosing one starts
 * the subscription wizard for it.
 */
@RunWith(RobolectricTestRunner::class)
class OffersSubscribeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
    }

    /** A finger's tap at the middle of [view]. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachOfferGroupOfTheDrawerOpensItsOffersAndAnOfferStartsTheWizard() {
        val rider = RiderSession(app).signIn()
        val groups = rider.openFromDrawer(R.id.nav_offers)
        val list = groups.requireView().findViewById<RecyclerView>(R.id.listView)
        val titles = listOf("Abonnements", "Tickets", "Cartes", "Location longue duree", "Etudiants")
        idleUntil { list.childCount > 0 && list.adapter!!.itemCount == titles.size }

        // Every group has its row (the list scrolled to it), and a tap on it opens the offers of that group.
        val opened = titles.indices.map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(titles[i], row.findViewById<TextView>(R.id.titleTextView).text.toString())
            tap(row)
            shadowOf(groups.requireActivity()).nextStartedActivity
        }
        assertEquals(titles, opened.map { it.getGroupOffers()!!.title })

        // The tickets' offers are listed; choosing one starts the wizard for it.
        val offers = Robolectric.buildActivity(OffersActivity::class.java, opened[1]).setup().get()
        assertEquals("Tickets", offers.title)
        val offerList = { offers.supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)
            ?.view?.findViewById<RecyclerView>(R.id.listView) }
        idleUntil { offerList()?.getChildAt(0)?.findViewById<TextView>(R.id.titleTextView) != null }
        val row = offerList()!!.getChildAt(0)
        assertEquals("Ticket 1 jour", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        row.findViewById<Button>(R.id.chooseOffer).performClick()
        val started = shadowOf(offers).nextStartedActivityForResult
        assertEquals(SubscribeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(2L, started.intent.getOffer().offerId)
    }
}
