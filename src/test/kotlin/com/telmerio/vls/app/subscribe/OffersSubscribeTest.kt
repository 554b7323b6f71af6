package com.telmerio.vls.app.subscribe

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.extensions.getOffer
import app.extensions.putGroupOffers
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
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
 * Subscribing starts from the offers of a group (OffersActivity, opened from the offer groups): a
 * signed-in rider sees the group's offers and choosing one starts the subscription wizard for it.
 */
@RunWith(RobolectricTestRunner::class)
class OffersSubscribeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInNetwork.startServer()
        StandInNetwork.initStorage(app)
    }

    @Test
    fun choosingAnOfferOfAGroupStartsTheWizardForIt() {
        SubscribeSession(app).signIn()
        val tickets = Grouping(11, "luxembourg", "Tickets", null, emptyList(), listOf(2L), 2)
        val offers = Robolectric.buildActivity(OffersActivity::class.java,
            Intent(app, OffersActivity::class.java).putGroupOffers(tickets)).setup().get()
        assertEquals("Tickets", offers.title)

        // The group's offers are listed; choosing one starts the wizard for it.
        val list = { offers.supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)
            ?.view?.findViewById<RecyclerView>(R.id.listView) }
        idleUntil { list()?.getChildAt(0)?.findViewById<TextView>(R.id.titleTextView) != null }
        val row = list()!!.getChildAt(0)
        assertEquals("Ticket 1 jour", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        row.findViewById<Button>(R.id.chooseOffer).performClick()
        row.findViewById<Button>(R.id.chooseOffer).performClick()
        val started = shadowOf(offers).nextStartedActivityForResult
        assertEquals(SubscribeActivity::class.java.name, started.intent.component!!.className)

        assertEquals(2L, started.intent.getOffer().offerId)
    }
}
