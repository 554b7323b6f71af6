package com.telmerio.vls.app.subscribe

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import app.extensions.getGroupOffers
import app.extensions.getOffer
import com.telmerio.vls.app.account.complete.CompleteAccountTest.Companion.completeTheProfile
import com.telmerio.vls.app.account.complete.CompleteAccountTest.Companion.wizard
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
 * the subscription wizard for it; a long-term offer first has the rider complete the account.
 */
@RunWith(RobolectricTestRunner::class)
class OffersSubscribeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
    }

    private val titles = listOf("Abonnements", "Tickets", "Cartes", "Location longue duree", "Etudiants")

    /** The drawer's offers: the groups screen, once its list holds every group. */
    private fun openGroups(rider: RiderSession): Pair<Fragment, RecyclerView> {
        val groups = rider.openFromDrawer(R.id.nav_offers)
        val list = groups.requireView().findViewById<RecyclerView>(R.id.listView)
        idleUntil { list.childCount > 0 && list.adapter!!.itemCount == titles.size }
        return groups to list
    }

    /** The row of group [i], the list scrolled to it. */
    private fun groupRow(list: RecyclerView, i: Int): View {
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The first offer's row of the offers screen, once loaded. */
    private fun firstOffer(offers: OffersActivity): View {
        val offerList = { offers.supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)
            ?.view?.findViewById<RecyclerView>(R.id.listView) }
        idleUntil { offerList()?.getChildAt(0)?.findViewById<TextView>(R.id.titleTextView) != null }
        return offerList()!!.getChildAt(0)
    }

    @Test
    fun eachOfferGroupOfTheDrawerOpensItsOffersAndAnOfferStartsTheWizard() {
        val (groups, list) = openGroups(RiderSession(app).signIn())

        // Every group has its row (the list scrolled to it), and a tap on it opens the offers of that group.
        val opened = titles.indices.map { i ->
            val row = groupRow(list, i)
            assertEquals(titles[i], row.findViewById<TextView>(R.id.titleTextView).text.toString())
            RiderSession.touchAtCentre(row)
            shadowOf(groups.requireActivity()).nextStartedActivity
        }
        assertEquals(titles, opened.map { it.getGroupOffers()!!.title })

        // The tickets' offers are listed; choosing one starts the wizard for it.
        val offers = Robolectric.buildActivity(OffersActivity::class.java, opened[1]).setup().get()
        assertEquals("Tickets", offers.title)
        val row = firstOffer(offers)
        assertEquals("Ticket 1 jour", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        row.findViewById<Button>(R.id.chooseOffer).performClick()
        val started = shadowOf(offers).nextStartedActivityForResult
        assertEquals(SubscribeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(2L, started.intent.getOffer().offerId)
    }

    @Test
    fun anOfferOfARunningSubscriptionCannotBeChosenAgain() {
        val rider = RiderSession(app).signIn()
        state().setCompletion(rider.accountId, 1.0)
        addSubscription(rider.accountId, rider.email, offerId = 1, badgeId = 1)
        val (groups, list) = openGroups(rider)
        RiderSession.touchAtCentre(groupRow(list, 0))

        // The annual subscription the rider holds is shown, not offered.
        val offers = Robolectric.buildActivity(OffersActivity::class.java, shadowOf(groups.requireActivity()).nextStartedActivity).setup().get()
        val row = firstOffer(offers)
        assertEquals("Abonnement annuel", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.chooseOffer).visibility)
        assertEquals(app.getString(R.string.offer_eligibility_already_valid_subscription), row.findViewById<TextView>(R.id.notEligibleOffer).text.toString())
    }

    @Test
    fun aLongTermOfferGoesOnToTheWizardOnceTheAccountIsCompleted() {
        val (groups, list) = openGroups(RiderSession(app).signIn())
        RiderSession.touchAtCentre(groupRow(list, 0))
        val offers = Robolectric.buildActivity(OffersActivity::class.java, shadowOf(groups.requireActivity()).nextStartedActivity).setup().get()

        // The annual offer chosen, the account not complete: the rider completes it first.
        firstOffer(offers).findViewById<Button>(R.id.chooseOffer).performClick()
        val completion = shadowOf(offers).nextStartedActivityForResult
        val wizard = wizard(completion.intent)
        completeTheProfile(wizard)
        idleUntil { shadowOf(wizard).resultCode == Activity.RESULT_OK }

        // Back on the offers, reloaded: the chosen offer goes on to the subscription wizard.
        shadowOf(offers).clearNextStartedActivities()
        shadowOf(offers).receiveResult(completion.intent, Activity.RESULT_OK, null)
        idleUntil { shadowOf(offers).peekNextStartedActivityForResult() != null }
        val started = shadowOf(offers).nextStartedActivityForResult.intent
        assertEquals(SubscribeActivity::class.java.name, started.component!!.className)
        assertEquals(1L, started.getOffer().offerId)
    }
}
