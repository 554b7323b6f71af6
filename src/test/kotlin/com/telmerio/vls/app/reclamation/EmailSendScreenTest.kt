package com.telmerio.vls.app.reclamation

import android.widget.EditText
import android.widget.TextView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.faqs.FaqsScreenTest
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
import org.robolectric.shadows.ShadowToast

/**
 * The complaint mail, as the FAQ's mail button opens it: the rider's address is shown, an empty
 * message is refused, and a written one goes to the server, after which the screen closes.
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
        idleUntil { mailButton() != null }
        mailButton()!!.performClick()
        val mail = Robolectric.buildActivity(EmailSendActivity::class.java, shadowOf(faqs).nextStartedActivity).setup().get()

        val sender = { mail.findViewById<TextView>(R.id.senderEmailTextView).text.toString() }
        idleUntil { sender().isNotEmpty() }
        assertEquals(rider.email, sender())
        assertTrue(mail.findViewById<TextView>(R.id.detailsTextView).text.contains("Gare"))

        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        assertTrue(!mail.isFinishing)
        mail.findViewById<EditText>(R.id.messageEditText).setText("The gate of the park stays shut.")
        shadowOf(mail).clickMenuItem(R.id.action_send_email)
        idleUntil { mail.isFinishing }
        assertTrue(mail.isFinishing)
        assertEquals(app.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast())
    }
}
