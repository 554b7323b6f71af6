/*
 * Walks the offers and subscription flow from the drawer under Robolectric. openGroups, groupRow,
 * openOffers and firstOffer chain from the drawer's group list to an OffersActivity built from the
 * intent a row started, and then to its first loaded offer row. SubscribeSession and
 * CompleteAccountTest supply the wizard and profile helpers. Tests first set the rider's
 * completion, payment state or subscriptions in the server state, because what an offer row and
 * the wizard show depends on them. The ticket test sets its start through the real date and time
 * dialogs and checks that start both on the server and in My subscriptions.
 */
package com.telmerio.vls.app.subscribe

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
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
import app.utils.Formatters
import app.utils.Patterns
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.chooseTheFirstOffer
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.payWithTheSavedCard
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.stepView
import com.telmerio.vls.app.account.complete.CompleteAccountTest.Companion.completeTheProfile
import com.telmerio.vls.app.account.complete.CompleteAccountTest.Companion.wizard
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

/**
 * Subscribing starts from the drawer's offers: the offer groups, each row of which opens the offers
 * of its group (OffersActivity); a signed-in rider sees the group's offers and choosing one starts
 * the subscription wizard for it; a long-term offer first has the rider complete the account. The
 * wizard's offer step shows the offer's name, description and price, and a long-term offer's dates;
 * a ticket set to start tomorrow at 09:30 shows its end from then and is bought with that start.
 */
@RunWith(RobolectricTestRunner::class)
class OffersSubscribeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
    }

    /**
     * The group titles in list order; their indexes are what groupRow and openOffers take, so 0 is
     * "Abonnements" and 1 is "Tickets".
     */
    private val titles = listOf("Abonnements", "Tickets", "Cartes", "Location longue duree", "Etudiants")

    /** The drawer's offers: the groups screen, once its list holds every group. */
    private fun openGroups(rider: RiderSession): Pair<Fragment, RecyclerView> {
        val groups = rider.openFromDrawer(R.id.nav_offers)
        val list = groups.requireView().findViewById<RecyclerView>(R.id.listView)
        // Waits for the adapter to hold every group, not just for the first rows to appear.
        idleUntil { list.childCount > 0 && list.adapter!!.itemCount == titles.size }
        return groups to list
    }

    /** The row of group [i], the list scrolled to it. */
    private fun groupRow(list: RecyclerView, i: Int): View {
        // A RecyclerView binds only rows near the visible range, so the list is scrolled and the
        // looper run before the holder is looked up. The !! fails the test if the row is still not
        // bound.
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The offers of group [i]: the drawer's offers, the group's row tapped. */
    private fun openOffers(rider: RiderSession, i: Int): OffersActivity {
        val (groups, list) = openGroups(rider)
        RiderSession.touchAtCentre(groupRow(list, i))
        // Built from the intent the row's tap started, since that intent carries the group to the
        // offers screen.
        return Robolectric.buildActivity(OffersActivity::class.java, shadowOf(groups.requireActivity()).nextStartedActivity).setup().get()
    }

    /** The first offer's row of the offers screen, once loaded. */
    private fun firstOffer(offers: OffersActivity): View {
        // Looked up again on each poll, because the fragment and its list may not exist yet.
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
            // Collects the intent each tap started, in group order; getGroupOffers reads the group
            // back from each one.
            shadowOf(groups.requireActivity()).nextStartedActivity
        }
        assertEquals(titles, opened.map { it.getGroupOffers()!!.title })

        // The tickets' offers are listed; choosing one starts the wizard for it.
        val offers = Robolectric.buildActivity(OffersActivity::class.java, opened[1]).setup().get()
        // Group 1's screen takes the group's title, "Tickets".
        assertEquals("Tickets", offers.title)
        val row = firstOffer(offers)
        assertEquals("Ticket 1 jour", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        RiderSession.touchAtCentre(row.findViewById<Button>(R.id.chooseOffer))
        val started = shadowOf(offers).nextStartedActivityForResult
        assertEquals(SubscribeActivity::class.java.name, started.intent.component!!.className)
        // Offer 2, the day ticket on the first row, is the offer carried to the subscription
        // wizard.
        assertEquals(2L, started.intent.getOffer().offerId)
    }

    @Test
    fun anOfferOfARunningSubscriptionCannotBeChosenAgain() {
        val rider = RiderSession(app).signIn()
        // A complete account holding a running subscription to offer 1 with badge 1.
        state().setCompletion(rider.accountId, 1.0)
        addSubscription(rider.accountId, rider.email, offerId = 1, badgeId = 1)

        // The annual subscription the rider holds is shown, not offered.
        val offers = openOffers(rider, 0)
        val row = firstOffer(offers)
        assertEquals("Abonnement annuel", row.findViewById<TextView>(R.id.titleTextView).text.toString())
        // The choose button is hidden and the row says why: a subscription to this offer is
        // already valid.
        assertEquals(View.GONE, row.findViewById<View>(R.id.chooseOffer).visibility)
        assertEquals(app.getString(R.string.offer_eligibility_already_valid_subscription), row.findViewById<TextView>(R.id.notEligibleOffer).text.toString())
    }

    @Test
    fun aLongTermOfferGoesOnToTheWizardOnceTheAccountIsCompleted() {
        val offers = openOffers(RiderSession(app).signIn(), 0)

        // The annual offer chosen, the account not complete: the rider completes it first.
        RiderSession.touchAtCentre(firstOffer(offers).findViewById<Button>(R.id.chooseOffer))
        // With the account incomplete, the choose button starts the completion wizard for a result
        // instead of the subscription wizard.
        val completion = shadowOf(offers).nextStartedActivityForResult
        val wizard = wizard(completion.intent)
        completeTheProfile(wizard)
        // The completion wizard must have set RESULT_OK before its result is passed back.
        idleUntil { shadowOf(wizard).resultCode == Activity.RESULT_OK }

        // Back on the offers, reloaded: the chosen offer goes on to the subscription wizard.
        shadowOf(offers).clearNextStartedActivities()
        // Robolectric does not deliver the result itself, so the completion's result is handed to
        // the offers screen here, with the intent it was started with.
        shadowOf(offers).receiveResult(completion.intent, Activity.RESULT_OK, null)
        idleUntil { shadowOf(offers).peekNextStartedActivityForResult() != null }
        val started = shadowOf(offers).nextStartedActivityForResult.intent
        assertEquals(SubscribeActivity::class.java.name, started.component!!.className)
        // Offer 1, the annual subscription, goes on to the subscription wizard.
        assertEquals(1L, started.getOffer().offerId)
    }

    /** The text of the view [id] of this step while it shows, else null. */
    private fun View.shownText(id: Int): String? = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    /**
     * Formats a date with the app's localized date pattern, as the offer step shows it.
     */
    private fun day(date: Date) = Formatters.DisplayFormatters.formatDateDefault(date, Patterns.DatePatterns.localizedDatePattern)

    @Test
    fun theOfferStepShowsTheOffersNameDescriptionPriceAndDates() {
        val rider = RiderSession(app).signIn()
        state().setCompletion(rider.accountId, 1.0)
        // The views checked, in order: name, description, price, then the two date texts.
        // shownText gives null for any of them that is not shown.
        val texts = listOf(R.id.subscribe_option_item_name_header, R.id.subscribe_option_v2_item_desc, R.id.subscribe_option_v2_item_price,
            R.id.subscribe_option_item_date, R.id.subscribe_option_v2_item_date)

        // The annual subscription: its name, description and price, and its dates, from today for its 365 days.
        val annual = chooseTheFirstOffer(openOffers(rider, 0)).stepView(R.id.offerStep)!!
        // Expected: the price 18.0 in the app's currency format, in brackets, a start of today,
        // and an end 365 × 86,400,000 ms from now, each formatted by day.
        val year = listOf("Abonnement annuel", "1 an", "(${Formatters.DisplayFormatters.formatCurrency(18.0)})",
            day(Date()), day(Date(System.currentTimeMillis() + 365 * 86_400_000L)))
        // Polled, because the dates and the price are filled in after the step loads.
        idleUntil { texts.map { annual.shownText(it) } == year }
        assertEquals(year, texts.map { annual.shownText(it) })

        // The day ticket: its name, description and price; its start is asked instead of the dates.
        val ticket = chooseTheFirstOffer(openOffers(rider, 1)).stepView(R.id.offerStep)!!
        // Null at both date positions: a ticket hides its dates and shows the date and time inputs
        // instead.
        assertEquals(listOf("Ticket 1 jour", "1 jour", "(${Formatters.DisplayFormatters.formatCurrency(2.0)})", null, null),
            texts.map { ticket.shownText(it) })
        assertTrue(ticket.findViewById<View>(R.id.dateInput).isShown && ticket.findViewById<View>(R.id.timeInput).isShown)
    }

    @Test
    fun aTicketSetToStartTomorrowAtHalfPastNineIsBoughtWithThatStart() {
        val rider = RiderSession(app).signIn()
        state().setPaid(rider.accountId, true)
        val wizard = chooseTheFirstOffer(openOffers(rider, 1))
        val step = wizard.stepView(R.id.offerStep)!!
        // Tomorrow at 09:30:00.000 in local time; the server's stored start is later compared to
        // this value in milliseconds.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }

        // Tomorrow set on the date's picker, then 09:30 on the time's, each taken by its OK.
        idleUntil { step.findViewById<View>(R.id.dateInput).isShown }
        // Touching the date field opens a DatePickerDialog, which becomes the latest dialog.
        RiderSession.touchScrolledTo(step.findViewById<InputText>(R.id.dateInput).getEditText())
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MONTH is zero-based, and so is DatePicker.updateDate's month, so the value
        // passes through unchanged.
        date.datePicker.updateDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
        RiderSession.touchAtCentre(date.getButton(DialogInterface.BUTTON_POSITIVE))
        RiderSession.touchScrolledTo(step.findViewById<InputText>(R.id.timeInput).getEditText())
        // Touching the time field opens a TimePickerDialog, set to 09:30 and confirmed with its OK
        // button.
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(9, 30)
        RiderSession.touchAtCentre(time.getButton(DialogInterface.BUTTON_POSITIVE))

        // The step shows the day ticket's end from that day (the price asks with the start's day only: from its midnight).
        val end = Date(Calendar.getInstance().apply { timeInMillis = start.timeInMillis; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
            add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)
        // The end is the midnight that closes tomorrow. Tomorrow 09:30 with hour and minute set to
        // zero gives tomorrow at 00:00, and adding one day gives the day after at 00:00. The text
        // joins that day and date-time through subscribe_step_1_end_date_value.
        val endText = app.getString(R.string.subscribe_step_1_end_date_value, day(end), Formatters.DisplayFormatters.formatDateTime(end))
        // Polled, because the end is worked out only after both pickers have set the start.
        idleUntil { step.shownText(R.id.subscribe_v2_step_offer_term_end_value) == endText }
        assertEquals(endText, step.shownText(R.id.subscribe_v2_step_offer_term_end_value))

        // Bought, it starts then, and My subscriptions lists it from that day.
        RiderSession.touchScrolledTo(step.findViewById(R.id.validateStep1Button))
        wizard.payWithTheSavedCard()
        // The server holds a single subscription whose first period starts at exactly the chosen
        // millisecond.
        assertEquals(start.timeInMillis, state().subscriptions(rider.accountId).single().path("periods")[0].path("validityStart").asLong())
        val list = RiderSession(app).openFromDrawer(R.id.nav_subscriptions).requireView().findViewById<RecyclerView>(R.id.listView)
        // Reads the start text of every bound row, skipping rows that lack that view.
        val starts = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.dateStartTextView)?.text?.toString() } }
        // The start day in dd.MM.yyyy form, the only entry the list must show.
        val listed = listOf(Formatters.DisplayFormatters.formatDateDefault(start.time, "dd.MM.yyyy"))
        idleUntil { starts() == listed }
        assertEquals(listed, starts())
    }
}
