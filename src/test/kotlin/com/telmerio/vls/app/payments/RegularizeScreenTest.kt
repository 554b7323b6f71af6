/*
 * Runs the regularization of a rejected transaction through the real screens under Robolectric.
 * payAgain seeds the server state with a rejected transaction, opens it from the payments list
 * into its detail, picks the regularize menu item, builds the RegularizeActivity that the detail
 * started for a result, and touches its pay button. Each test then waits with idleUntil and checks
 * both the screens and the processes that state() records for the rider's account. Whether the
 * regulation is accepted depends only on whether setPaid was called before payAgain. The fixed
 * window size in @Config keeps the layout the touches rely on the same on every run.
 */
package com.telmerio.vls.app.payments

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.payments.PaymentsScreensTest.Companion.state
import com.telmerio.vls.app.payments.PaymentsScreensTest.Companion.transaction
import com.telmerio.vls.app.payments.regularize.RegularizeActivity
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * A rejected transaction paid again: its detail offers "regularize", which opens the payment step;
 * paying sends the regulation to the back office, which refuses it while the rider's payments are
 * not accepted (the billing stand-in answers unpaid), and marks the transaction paid once they are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class RegularizeScreenTest {

    /**
     * A getter, so each access reads the application Robolectric currently holds rather than one
     * captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aRejectedTransactionPaidAgainIsRefusedWhileTheRiderIsUnpaid() {
        val rider = RiderSession(app).signIn()
        // Only the regularize screen is needed here; the detail is dropped.
        val (_, regularize) = payAgain(rider)
        // The refusal arrives asynchronously, so the wait covers both the recorded process and the
        // dialog; waiting on either alone could race with the other.
        idleUntil { state().processes(rider.accountId).isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }

        val process = state().processes(rider.accountId).single()
        // Exactly one process of this type is recorded, refused because setPaid was never called
        // for this rider.
        assertEquals("INVOICE_TRANSACTION", process.path("type").asText())
        assertEquals("REFUSED", process.path("status").asText())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A refused regularization leaves the screen without RESULT_OK, so the detail has no paid
        // result to act on.
        assertNotEquals(Activity.RESULT_OK, shadowOf(regularize).resultCode)
    }

    /** Paid: the done step says so, and back by the up arrow, the transaction's detail shows it paid. */
    @Test
    fun aRejectedTransactionPaidAgainIsPaid() {
        val rider = RiderSession(app).signIn()
        // Must come before payAgain, since the regulation is sent as soon as the pay button is
        // touched.
        state().setPaid(rider.accountId, true)
        val (detail, regularize) = payAgain(rider)
        // Yields the title only while it is shown and null otherwise, so the wait below ends at
        // the done step and not at a title that is laid out but hidden.
        val done = { regularize.findViewById<TextView>(R.id.titleTextView)?.takeIf { it.isShown }?.text?.toString() }
        idleUntil { done() != null }
        assertEquals(app.getString(R.string.paid), done())

        val bar = regularize.findViewById<Toolbar>(R.id.toolbar)
        // The up arrow must finish the regularize screen rather than leave it open.
        RiderSession.touchNavigationButton(bar)
        assertTrue(regularize.isFinishing)
        // The two activities are built separately, so the regularize screen's result code reaches
        // the detail only when it is handed over here.
        shadowOf(detail).receiveResult(regularize.intent, shadowOf(regularize).resultCode, null)
        val status = detail.findViewById<TextView>(R.id.statusTextView)
        idleUntil { status.text.toString() == app.getString(R.string.paid) }
        assertEquals(app.getString(R.string.paid), status.text.toString())
        // Once paid, the detail hides the regularize action, so it cannot be paid a second time.
        assertFalse(detail.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.payment_regularize).isVisible)
        // One process only: going back did not send the regulation again.
        assertEquals(listOf("INVOICE_TRANSACTION"), state().processes(rider.accountId).map { it.path("type").asText() })
    }

    /**
     * Paid once, by the payment step's button alone: the step indicator's next, touched before paying,
     * shows no "Paid", and its previous, touched after, does not lead back to the payment.
     */
    @Test
    fun aRejectedTransactionIsPaidOnceByThePayButton() {
        val rider = RiderSession(app).signIn()
        state().setPaid(rider.accountId, true)
        // Tells whether the done step's title is showing on the given screen.
        val paid = { screen: Activity -> screen.findViewById<View>(R.id.titleTextView).isShown }
        // Looks up the next or previous arrow inside the step indicator, not elsewhere in the
        // screen.
        val arrow = { screen: Activity, id: Int -> screen.findViewById<View>(R.id.stepIndicator).findViewById<View>(id) }
        // This block runs after the pay button is shown and before it is touched, so touching next
        // here must not reach the done step.
        val (_, regularize) = payAgain(rider) {
            RiderSession.touchAtCentre(arrow(it, R.id.nextButton))
            assertFalse(paid(it))
        }
        idleUntil { paid(regularize) }
        // After payment, touching previous must leave the done step showing.
        RiderSession.touchAtCentre(arrow(regularize, R.id.previousButton))
        assertTrue(paid(regularize))
        // A single process proves that neither arrow started a second payment.
        assertEquals(listOf("INVOICE_TRANSACTION"), state().processes(rider.accountId).map { it.path("type").asText() })
    }

    /**
     * A rejected transaction of the rider, opened from the payments list: its regularize action, then
     * (after [beforePaying]) the payment step's button; the detail and the regularize screen.
     */
    private fun payAgain(rider: RiderSession, beforePaying: (RegularizeActivity) -> Unit = {}): Pair<TransactionDetailActivity, RegularizeActivity> {
        // Seeds the account at completion 1.0 before the transaction is added.
        state().setCompletion(rider.accountId, 1.0)
        // A REJECTED transaction of 1250 that carries a regulation id, built with
        // PaymentsScreensTest's helper.
        state().addTransaction(rider.accountId, transaction(UUID.randomUUID(), rider.accountId, 1250, "REJECTED")
            .put("regulationId", UUID.randomUUID().toString()))
        val payments = rider.openFromDrawer(R.id.nav_payments) as PaymentsFragment
        val list = payments.requireView().findViewById<RecyclerView>(R.id.listViewTransactions)
        // Position 0 holds the month section's header, as the adapter test shows with one header
        // and one row, so position 1 is the transaction's row.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        RiderSession.touchAtCentre(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // The touch only records the intent it started; the detail is built from that intent on
        // the next line.
        val open = shadowOf(payments.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java, open).setup().get()
        val status = detail.findViewById<TextView>(R.id.statusTextView)
        // The detail fills its status asynchronously, so the menu is checked only after the
        // rejected status appears.
        idleUntil { status.text.toString() == app.getString(R.string.rejected) }
        assertTrue(detail.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.payment_regularize).isVisible)

        shadowOf(detail).clickMenuItem(R.id.payment_regularize)
        // The regularize screen must be started for a result, under request code 10014, so that
        // its outcome can come back to the detail.
        val started = shadowOf(detail).nextStartedActivityForResult
        assertEquals(RegularizeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(10014, started.requestCode)

        val regularize = Robolectric.buildActivity(RegularizeActivity::class.java, started.intent).setup().get()
        val pay = { regularize.findViewById<View>(R.id.regularizePayButton) }
        // The lookup is nullable because the pay button may not exist until the screen has loaded.
        idleUntil { pay()?.isShown == true }
        // The hook runs on the loaded screen just before the pay touch, which lets a test act
        // ahead of payment.
        beforePaying(regularize)
        RiderSession.touchAtCentre(pay()!!)
        return detail to regularize
    }
}
