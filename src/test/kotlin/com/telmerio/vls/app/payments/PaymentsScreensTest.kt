/*
 * Opens the payments screen from the drawer after setting a balance and adding one transaction on
 * the server, then checks the credit, the month header and the transaction row. It touches the row
 * to open TransactionDetailActivity, waits for the paid status and downloads the proof PDF. The
 * companion gives the server's State and builds transaction JSON, so other tests can reuse them.
 */
package com.telmerio.vls.app.payments

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.StandInNetwork
import app.utils.Formatters
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity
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
import org.robolectric.annotation.Config
import standin.server.StandInServer
import standin.server.State
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The payments screen from the drawer: the rider's credit, the transactions under their month's
 * header; a transaction opens its detail, loaded again from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class PaymentsScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun thePaymentsShowTheCreditAndTheMonthsTransactionsAndOpenOne() {
        val rider = RiderSession(app).signIn()
        // 1250 shows as 12.50, since the server's amounts are in cents.
        state().setBalance(rider.accountId, 0, 0, 1250)
        val id = UUID.randomUUID()
        // The transaction is dated now, so it falls under the current month's header.
        state().addTransaction(rider.accountId, transaction(id, rider.accountId, 1250))

        val fragment = rider.openFromDrawer(R.id.nav_payments) as PaymentsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listViewTransactions)
        val credit = fragment.requireView().findViewById<TextView>(R.id.credit_total)
        // the list and the balance arrive apart
        idleUntil { list.findViewHolderForAdapterPosition(1) != null && credit.text.toString() == Formatters.DisplayFormatters.formatCurrency(12.5) }

        assertEquals(Formatters.DisplayFormatters.formatCurrency(12.5),
            fragment.requireView().findViewById<TextView>(R.id.credit_total).text.toString())
        // no due: its label stands hidden with it
        assertFalse(fragment.requireView().findViewById<View>(R.id.due_label).isShown)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView)
        // The header is the current month's name, formatted as the app formats it.
        assertEquals(Formatters.DisplayFormatters.formatDateDefault(Date(), "MMMM"), header.text.toString())
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(Formatters.DisplayFormatters.formatCurrency(12.5),
            row.findViewById<TextView>(R.id.amountTextView).text.toString())

        // A touch at the row's centre opens the transaction's detail.
        RiderSession.touchAtCentre(row)
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(TransactionDetailActivity::class.java.name, started.component!!.className)
        // The detail activity is built by hand from the captured intent and loads the transaction
        // again from the server.
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java, started).setup().get()
        val status = detail.findViewById<TextView>(R.id.statusTextView)
        idleUntil { status.text.toString() == app.getString(R.string.paid) }
        assertEquals(app.getString(R.string.paid), status.text.toString())
        // a transaction without sales: the list's empty row shows no placeholder
        assertEquals("", detail.findViewById<TextView>(R.id.empty_text).text.toString())

        // the proof: downloaded into the cache under the transaction's id, then offered to a viewer
        shadowOf(detail).clickMenuItem(R.id.proof_payment_download)
        val proof = File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, "$id.pdf")
        idleUntil { proof.length() > 0 }
        // The proof file must be a PDF that names this transaction's id.
        assertTrue(proof.readText().startsWith("%PDF-1.4\n") && proof.readText().contains("Proof of transaction $id"))
    }

    companion object {
        /**
         * One mapper, shared by every transaction built here.
         */
        private val json = ObjectMapper()

        /**
         * Reads StandInNetwork's private static server field by reflection to reach the server's
         * State.
         */
        fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
            .apply { isAccessible = true }.get(null) as StandInServer).state()

        /** A paid transaction of today, in the API's shape (amounts in cents). */
        fun transaction(id: UUID, account: UUID, amount: Int, status: String = "PAID"): ObjectNode {
            // Now, in UTC ISO 8601 with milliseconds; the XXX pattern writes Z for UTC, and
            // Locale.ROOT keeps ASCII digits.
            val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
            // The amount is given in cents (1250 shows as 12.50), and "sales" is an empty array.
            return json.createObjectNode().put("id", id.toString()).put("contractCode", "luxembourg")
                .put("accountId", account.toString()).put("status", status).put("nature", "SUBSCRIPTION")
                .put("amount", amount).put("createdAt", now).put("paybackAmount", 0)
                .also { it.putArray("sales") }
        }
    }
}
