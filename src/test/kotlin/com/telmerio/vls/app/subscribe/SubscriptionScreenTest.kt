/*
 * Follows one subscription from the drawer's subscriptions list into SubscriptionActivity, and on
 * to RenewalOffersActivity and SubscribeActivity. Robolectric records started activities instead
 * of launching them, so each screen is built by hand from the intent the screen before it fired.
 * Records made with SelfCareAccountScreensTest's addSubscription are changed through the returned
 * node. The app's own changes are also read back from that node, since the server keeps that very
 * object. The openDetail, started and confirm helpers are shared by the tests; the wizard part
 * reuses SubscribeSession's companion helpers.
 */
package com.telmerio.vls.app.subscribe

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getOffer
import app.extensions.getSubscriptionPeriod
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.openLevel
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.stopTacitRenewal
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.row
import com.telmerio.vls.app.selfcare.SelfCareListScreenTest.Companion.titles
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.stepView
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.payWithTheSavedCard
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.SUBSCRIPTIONS
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.chooseTheFirstHelmet
import com.telmerio.vls.app.subscriptions.details.SubscriptionActivity
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * One subscription as a rider reaches it from the subscriptions list: its detail with its badge,
 * the automatic renewal stopped on the server, its receipt; once it no longer renews itself, the
 * renewal offers it may be renewed with, one of which starts the wizard for that period; paid, the
 * server's subscription has its next period.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // RiderSession.prepare sets up the app's environment before each test.
        RiderSession.prepare(app)
    }

    /** The drawer's subscriptions list, the rider's subscription tapped: its detail screen, loaded. */
    private fun openDetail(rider: RiderSession): SubscriptionActivity {
        val list = rider.openFromDrawer(R.id.nav_subscriptions)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.listView)
        // A subscription row is the first child that has offerCodeTextView; children without it,
        // such as section titles, are passed over.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.offerCodeTextView) != null } }
        idleUntil { row() != null }
        row()!!.performClick()
        // The intent the list's activity fired on the tap; the detail screen is then built from
        // it.
        val started = started(list.requireActivity(), SubscriptionActivity::class.java)
        val detail = Robolectric.buildActivity(SubscriptionActivity::class.java, started).setup().get()
        // The badge becoming visible is taken as the sign that the detail has loaded.
        idleUntil { detail.binding.badgeLayout.visibility == View.VISIBLE }
        return detail
    }

    /** The activity of class [started] that [from] started (the app's earlier starts passed over). */
    private fun started(from: android.app.Activity, started: Class<*>): Intent {
        // peekNextStartedActivity waits for any start without consuming it.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        // Drains started intents in order up to the wanted class; the ones before it are consumed
        // and lost. If none matches, first throws once the sequence ends at null.
        return generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == started.name }
    }

    private fun confirm() {
        // Presses the positive button of the latest AlertDialog, so it must be called right after
        // the click that opens the confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theAutomaticRenewalIsStoppedAndTheReceiptShown() {
        val rider = RiderSession(app).signIn()
        // Badge 1, so the detail shows a named badge.
        val subscription = addSubscription(rider.accountId, rider.email, badgeId = 1)
        (subscription.path("periods")[0] as ObjectNode).putObject("renewalDetails").put("autoRenewalValue", true)
        val detail = openDetail(rider)
        assertEquals("Abonnement annuel", detail.binding.subscriptionOffreTitleTextView.text.toString())
        assertEquals("Carte VLS", detail.binding.badgeNameTextView.text.toString())
        assertEquals(View.VISIBLE, detail.binding.subscriptionAutomaticButton.visibility)

        // Stopping the renewal, confirmed: the server's period no longer renews, the screen offers to reactivate.
        detail.binding.subscriptionAutomaticButton.performClick()
        confirm()
        idleUntil { detail.binding.subscriptionReactivateButton.visibility == View.VISIBLE }
        // Read from the same node the server holds, so the app's stop request shows up here
        // directly.
        assertFalse(subscription.path("periods")[0].path("renewalDetails").path("autoRenewalValue").asBoolean())
        assertEquals(View.GONE, detail.binding.subscriptionAutomaticButton.visibility)

        // The receipt of the period, made by the server.
        // (the detail scrolled to its button first, as the rider does when it lies below the window's edge)
        RiderSession.touchScrolledTo(detail.binding.reportProblemButton)
        // receipt stays null until the server's file arrives.
        idleUntil { detail.receipt != null }
        // The receipt's name is built as "report-" + displayRef + ".pdf".
        assertEquals("report-" + subscription.path("displayRef").asText() + ".pdf", detail.receipt!!.getFilename())
    }

    @Test
    fun aSubscriptionThatNoLongerRenewsItselfIsRenewedWithOneOfItsOffers() {
        val rider = RiderSession(app).signIn()
        // A paid account pays with its saved card in the wizard; completion is set as in the other
        // tests that buy long-term subscriptions.
        state().setPaid(rider.accountId, true)
        state().setCompletion(rider.accountId, 1.0)
        val subscription = addSubscription(rider.accountId, rider.email, badgeId = 1)
        val detail = openDetail(rider)
        // renewalDetails is left null here, so the subscription does not renew itself and
        // reactivate is offered right away.
        assertEquals(View.VISIBLE, detail.binding.subscriptionReactivateButton.visibility)

        detail.binding.subscriptionReactivateButton.performClick()
        confirm()
        val renewal = Robolectric.buildActivity(RenewalOffersActivity::class.java, started(detail, RenewalOffersActivity::class.java)).setup().get()
        // The offers fragment is found by its tag, which is its class name.
        val fragment = renewal.supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)!!
        val offers = { fragment.view?.findViewById<RecyclerView>(R.id.listView) }
        // Looks for a laid-out child whose title matches; only the page on screen has laid-out
        // children.
        val row = { title: String -> offers()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == title } }
        // The server's renewal offers of the subscription, one a page: the rider swipes to the annual one.
        idleUntil { (offers()?.adapter?.itemCount ?: 0) > 1 }
        // The long-term offers offered on mobile; the ticket is of another type.
        assertEquals(4, offers()!!.adapter!!.itemCount)
        // One offer per page: each page is scrolled to and waited on for at most a second, and the
        // loop stops at the first page that holds the annual offer.
        for (page in 0 until offers()!!.adapter!!.itemCount) {
            offers()!!.scrollToPosition(page)
            idleUntil(1_000) { row("Abonnement annuel") != null }
            if (row("Abonnement annuel") != null) break
        }
        // If no page held it, the !! fails the test here.
        val annual = row("Abonnement annuel")!!
        RiderSession.touchAtCentre(annual.findViewById<Button>(R.id.chooseOffer))

        // The wizard starts for the chosen offer and the period renewed; the renewal screen closes.
        val wizard = shadowOf(renewal).nextStartedActivityForResult.intent
        assertEquals(SubscribeActivity::class.java.name, wizard.component!!.className)
        // The wizard carries the renewed subscription's period; its subscription id must match the
        // server record's id.
        assertEquals(subscription.path("id").asText(), wizard.getSubscriptionPeriod()!!.subscription.id.toString())
        assertEquals(1L, wizard.getOffer().offerId)
        assertTrue(renewal.isFinishing)

        // Paid in the wizard (with the offer's helmet): the server's subscription has its next period.
        val subscribe = Robolectric.buildActivity(SubscribeActivity::class.java, wizard).setup().get()
        val stepper = subscribe.findViewById<StepperView>(R.id.stepper_view)
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        subscribe.stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        // The offer has a helmet supplement, so a helmet must be chosen before the payment step.
        subscribe.chooseTheFirstHelmet()
        subscribe.payWithTheSavedCard()
        assertEquals("MANUAL_RESUBSCRIPTION_V2", state().processes(rider.accountId).last().path("type").asText())
        // The renewal added a second period to the same subscription rather than creating a new
        // one.
        assertEquals(2, subscription.path("periods").size())
    }

    @Test
    fun aTicketBoughtInTheAppOpensWithItsBadgeAndStatuses() {
        val session = SubscribeSession(app).signIn()
        state().setPaid(session.accountId, true)
        // The default buy makes a ticket.
        session.buy()

        // The ticket named no badge: its detail loads with the contract's no-badge badge and its statuses.
        val detail = openDetail(RiderSession(app))
        // A new RiderSession without signIn: the sign-in made through SubscribeSession still holds
        // for the app.
        assertEquals("Ticket 1 jour", detail.binding.subscriptionOffreTitleTextView.text.toString())
        assertEquals("Ticket", detail.binding.badgeNameTextView.text.toString())
        // Reactivate is shown for the ticket.
        assertEquals(View.VISIBLE, detail.binding.subscriptionReactivateButton.visibility)
    }

    /** The self-care renewal lists the long-term subscriptions only (a ticket has no tacit renewal). */
    @Test
    fun anAnnualSubscriptionBoughtInTheAppHasItsTacitRenewalStoppedFromSelfCare() {
        val session = SubscribeSession(app).signIn()
        state().setPaid(session.accountId, true)
        state().setCompletion(session.accountId, 1.0)
        // Buys from SUBSCRIPTIONS, so the account gets a long-term subscription that the self-care
        // list accepts.
        session.buy(SUBSCRIPTIONS)

        // Drives the self-care renewal screens, using SelfCareListScreenTest's helper.
        stopTacitRenewal()
        // The resolution recorded on the last process names the tacit renewal.
        assertEquals("CUSTOMER_IN_TACIT_RENEWAL", state().processes(session.accountId).last().path("parameters").path("resolution").asText())
    }
}
