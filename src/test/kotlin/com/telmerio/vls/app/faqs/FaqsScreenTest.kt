/*
 * Drives the FAQ screen end to end under Robolectric, opening it the way the park screen does: it
 * calls startFaqsActivity from a bare activity and builds FaqsActivity from the intent that call
 * started. Each test first prepares and signs in a RiderSession, then polls with idleUntil,
 * because the FAQ list and the chat button appear only after asynchronous work. One test reads the
 * listed questions, opens the first answer in its FaqDetailDialogFragment and closes it by its
 * button. The other taps the chat button and reads the dialog that follows.
 */
package com.telmerio.vls.app.faqs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.startFaqsActivity
import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.content.RiderSession.Companion.touchAtCentre
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * The contextual FAQ, as the park screen opens it (startFaqsActivity(park)): the park's FAQs come
 * from the server's FAQ search (the park's topic, in the rider's language), and an answer opens in its dialog; its chat button asks the live
 * chat for an agent; the answer, which nothing else closes, closes by its close button.
 */
@RunWith(RobolectricTestRunner::class)
class FaqsScreenTest {

    /**
     * A getter, so every use reads the current Robolectric application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every test starts from the state RiderSession.prepare sets up for
     * the application.
     */
    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun theParksFaqIsListedAndItsAnswerOpensAndCloses() {
        // Signing in comes before opening the screen, so the FAQ search runs for a signed-in
        // rider.
        RiderSession(app).signIn()
        val faqs = openFaqs()

        // These are lambdas rather than values, because the fragment, its list and the first row
        // may not exist yet. Each poll resolves them afresh and yields null until they do.
        val fragment = { faqs.supportFragmentManager.findFragmentById(R.id.faqs_container) as FaqsFragment? }
        val list = { fragment()?.view?.findViewById<RecyclerView>(R.id.faqs_recycler_view) }
        val row = { list()?.getChildAt(0) }
        // Waits until the first row has bound its question text; the assertion below reads every
        // child row, so the list must be populated.
        idleUntil { row()?.findViewById<TextView>(R.id.faqQuestion) != null }
        // the park's topic only (PARKING), in the rider's language
        assertEquals(listOf("How do I open a bike park?", "Is my own bike insured in the park?"),
            (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.faqQuestion).text.toString() })

        // A touch at the row's centre goes through the view's touch handling, not just
        // performClick.
        touchAtCentre(row()!!)
        // The answer dialog is added to the fragment's child fragment manager asynchronously, so
        // the test polls for it there.
        idleUntil { fragment()!!.childFragmentManager.fragments.any { it is FaqDetailDialogFragment } }
        val answer = fragment()!!.childFragmentManager.fragments.filterIsInstance<FaqDetailDialogFragment>().first()
        assertEquals("Tap the park on the map, then Open: the door unlocks for one minute.",
            answer.requireDialog().findViewById<TextView>(R.id.descriptionFaq).text.toString())

        // The close button is looked up inside the dialog's own view tree, which is separate from
        // the fragment's view.
        touchAtCentre(answer.requireDialog().findViewById(R.id.closeButton))
        // Checked right after the touch with no idling, so closing must remove the dialog fragment
        // within the touch's own handling.
        assertFalse(fragment()!!.childFragmentManager.fragments.any { it is FaqDetailDialogFragment })
    }

    @Test
    fun theChatButtonAsksForAnAgent() {
        RiderSession(app).signIn()
        val faqs = openFaqs()
        // Re-reads the button on each poll; it counts as ready only once it is VISIBLE, not merely
        // once it is present in the layout.
        val chat = { faqs.findViewById<View>(R.id.subscription_problem_chat) }
        idleUntil { chat()?.visibility == View.VISIBLE }

        chat().performClick()
        // Waits for any dialog to appear. The assertion below then expects the no-agent message,
        // so the chat request must come back without an agent.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message)
        assertEquals(app.getString(R.string.no_agent_available), message.text.toString())
    }

    companion object {
        /** The FAQ of a park, opened from a screen as the park screen opens it. */
        fun openFaqs(): FaqsActivity {
            // A plain Activity built through its full lifecycle only serves as the context that
            // fires the park screen's intent.
            val park = Robolectric.buildActivity(Activity::class.java).setup().get()
            park.startFaqsActivity(park())
            // Builds FaqsActivity from the exact intent startFaqsActivity recorded, so every extra
            // the park screen puts in reaches the screen unchanged.
            return Robolectric.buildActivity(FaqsActivity::class.java, shadowOf(park).nextStartedActivity).setup().get()
        }

        /**
         * A fixed UUID gives the park the same identity in every run.
         */
        fun park() = Park(UUID.fromString("6f1c2a52-1111-4c61-9d2a-1f4e2b9c7d01"), "Gare", 12, null, null, null, null,
            null, null, null, false, false, true, null, null, false, Availability(10, 4), null)
    }
}
