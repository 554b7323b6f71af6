/*
 * Drives EmailSendActivity as a signed-in rider reaches it: through FaqsScreenTest.openFaqs or a
 * transaction's detail, then the FAQ's mail button. Robolectric builds each next screen from the
 * intent the previous one started. The send menu item is clicked directly. The tests wait with
 * idleUntil for the screen to finish, then read what the server recorded for the rider's account
 * through state(). Attachments come from content uris registered on the content resolver shadow
 * and from picker results handed back with receiveResult.
 */
package com.telmerio.vls.app.reclamation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import app.data.StandInNetwork
import app.extensions.putTransaction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.faqs.FaqsActivity
import com.telmerio.vls.app.faqs.FaqsScreenTest
import com.telmerio.vls.app.payments.transaction.TransactionDetailActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.util.Date
import java.util.UUID

/**
 * The complaint mail, as a touch on the FAQ's mail button opens it: the rider's address is shown, an empty
 * message is refused, and a written one goes to the server, after which the screen closes. From a
 * transaction's screen, the complaint is about a payment and names the transaction.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSendScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theComplaintAboutAParkIsSentFromTheFaq() {
        val rider = RiderSession(app).signIn()
        val faqs = FaqsScreenTest.openFaqs()
        val mailButton = { faqs.findViewById<android.view.View?>(R.id.subscription_problem_mail) }
        // The lookup is nullable because the FAQ may not have built the mail button yet; the touch
        // waits until the button is shown.
        idleUntil { mailButton()?.isShown == true }
        // a finger on the button's centre, as a rider touches it
        RiderSession.touchAtCentre(mailButton()!!)
        val started = shadowOf(faqs).nextStartedActivity
        assertEquals(EmailSendActivity::class.java.name, started?.component?.className)
        val mail = Robolectric.buildActivity(EmailSendActivity::class.java, started).setup().get()

        val sender = { mail.findViewById<TextView>(R.id.senderEmailTextView).text.toString() }
        // The sender address is filled in asynchronously and stays empty until then.
        idleUntil { sender().isNotEmpty() }
        assertEquals(rider.email, sender())
        assertTrue(mail.findViewById<TextView>(R.id.detailsTextView).text.contains("Gare"))

        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        // Sending with an empty message is refused and the screen stays open.
        assertTrue(!mail.isFinishing)
        mail.findViewById<EditText>(R.id.messageEditText).setText("The gate of the park stays shut.")
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        // A written message goes to the server, and the screen finishes only after that.
        idleUntil { mail.isFinishing }
        assertTrue(mail.isFinishing)
        assertEquals(app.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "h640dp") // a phone tall enough to list both files
    fun touchingTheFirstAttachedFileRemovesItAndKeepsTheOtherOnTop() {
        val rider = RiderSession(app).signIn()
        val faqs = FaqsScreenTest.openFaqs()
        val mailButton = { faqs.findViewById<View?>(R.id.subscription_problem_mail) }
        idleUntil { mailButton()?.isShown == true }
        RiderSession.touchAtCentre(mailButton()!!)
        val mail = Robolectric.buildActivity(EmailSendActivity::class.java, shadowOf(faqs).nextStartedActivity).setup().get()
        // two pictures picked in turn, the camera allowed; each is listed on top once picked
        val list = mail.findViewById<RecyclerView>(R.id.attachmentsRecyclerView)
        // Reads the attachment rows that are laid out now, from top to bottom by child index.
        val names = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.attachmentName).text.toString() } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        for (name in listOf("gate.jpg", "lock.jpg")) {
            val picked = Uri.parse("content://documents/$name")
            // Makes the picked uri readable, returning the file name's bytes as its content.
            shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { name.byteInputStream() }
            shadowOf(mail).clickMenuItem(R.id.action_add_attachment)
            // Answers the picker that the add action started for a result, returning the picked
            // uri as the result's data.
            shadowOf(mail).receiveResult(shadowOf(mail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
            // Waiting until the new name is on top keeps each pick finished before the next one
            // starts.
            idleUntil { names().firstOrNull() == name }
        }
        assertEquals(listOf("lock.jpg", "gate.jpg"), names())

        // Touches the gate row wherever it now sits, which is second after the later pick.
        RiderSession.touchAtCentre(list.getChildAt(names().indexOf("gate.jpg")))
        idleUntil { names().size == 1 }
        assertEquals(listOf("lock.jpg"), names())
        mail.findViewById<EditText>(R.id.messageEditText).setText("The lock of the gate is broken.")
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        idleUntil { mail.isFinishing }
        // The server received one attachment, so the removed file was not sent.
        assertEquals(1, state().mails(rider.accountId).single().path("attachments").asInt())
    }

    @Test
    fun aPaymentComplaintFromATransactionNamesIt() {
        val rider = RiderSession(app).signIn()
        val id = UUID.randomUUID()
        val subscription = UUID.randomUUID()
        val sale = Sale(UUID.randomUUID(), "luxembourg", rider.accountId, subscription, null, null, Date(), 12.5, null,
            Status.PAID, id, null, null, null, null, 0.0, null)
        val transaction = Transaction(id, "luxembourg", rider.accountId, Status.PAID, null, 12.5, null, Date(), null, null,
            null, listOf(sale), null, 0, null)
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java,
            Intent(app, TransactionDetailActivity::class.java).putTransaction(transaction)).setup().get()
        val report = detail.findViewById<View>(R.id.reportProblemButton)
        // The report button's listener is set only after the detail has loaded, and performClick
        // before that would start nothing.
        idleUntil { report.hasOnClickListeners() }
        report.performClick()
        val faqs = Robolectric.buildActivity(FaqsActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val mailButton = { faqs.findViewById<View?>(R.id.subscription_problem_mail) }
        idleUntil { mailButton()?.hasOnClickListeners() == true }
        mailButton()!!.performClick()
        val mail = Robolectric.buildActivity(EmailSendActivity::class.java, shadowOf(faqs).nextStartedActivity).setup().get()
        mail.findViewById<EditText>(R.id.messageEditText).setText("I was charged twice.")
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        idleUntil { mail.isFinishing }

        val sent = state().mails(rider.accountId).single()
        // The 12.5 amount is recorded as 1250, a hundred times larger, and the subscription id is
        // taken from the transaction's sale.
        assertEquals(listOf("PAYMENT", id.toString(), "1250", subscription.toString()),
            listOf("complaintType", "transactionId", "amount", "subscriptionId").map { sent.path(it).asText() })
    }

    /**
     * Reaches StandInNetwork's private static server field by reflection and returns that server's
     * recorded state.
     */
    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()
}
