package com.telmerio.vls.app.subscribe

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.extensions.putGroupOffers
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Subscribing starts from the offers of a group (OffersActivity, opened from the offer groups): a
 * signed-in rider picks an offer and the subscription wizard opens on its first step, the offer.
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
    fun choosingAnOfferOfAGroupOpensTheWizardOnThatOffer() {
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

        val wizard = Robolectric.buildActivity(SubscribeActivity::class.java, started.intent).setup().get()
        idleUntil { wizard.supportFragmentManager.fragments.any { it is OfferStepFragment && it.view != null } }
        assertEquals("Ticket 1 jour", wizard.title)
        val step = wizard.supportFragmentManager.fragments.first { it is OfferStepFragment }
        assertTrue(step.isVisible)
        assertEquals("Ticket 1 jour", step.requireView().findViewById<TextView>(R.id.subscribe_option_item_name_header).text.toString())
    }
}
