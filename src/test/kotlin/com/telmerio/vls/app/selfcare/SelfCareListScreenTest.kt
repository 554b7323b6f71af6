/*
 * Robolectric tests of the self-care question tree, together with the navigation helpers that the
 * account and sales tests share. Every level is a SelfCareListActivity: tapping a question starts
 * it again for a result with a PARENT_QUESTION extra. The helpers take that started intent from
 * the Robolectric shadow and build the next activity from it by hand. Rows and titles are read
 * from the RecyclerView's laid-out children, so callers wait with idleUntil until titles appear
 * before they tap by position.
 */
package com.telmerio.vls.app.selfcare

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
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
 * The self-care question tree: a signed-in rider without a trip under way gets the top-level
 * questions; a question with sub-questions opens its nested level (the screen relaunched with
 * PARENT_QUESTION), which lists them.
 */
@RunWith(RobolectricTestRunner::class)
class SelfCareListScreenTest {

    /**
     * A getter, so each access returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun aQuestionWithSubQuestionsOpensItsLevel() {
        RiderSession(app).signIn()
        // The hub is launched directly with an empty intent, without going through the drawer.
        val hub = Robolectric.buildActivity(SelfCareListActivity::class.java,
            Intent(app, SelfCareListActivity::class.java)).setup().get()
        idleUntil { titles(hub).isNotEmpty() }
        assertEquals(app.getString(R.string.selfcare_question_past_trip), titles(hub).first())
        assertTrue(titles(hub).contains(app.getString(R.string.selfcare_question_other)))
        // the contract shows the change of card (front.changebadge.show)
        assertTrue(titles(hub).contains(app.getString(R.string.selfcare_change_card)))

        // Row 0 is the past-trip question checked just above.
        row(hub, 0).performClick()
        // Robolectric records the started intent instead of launching it;
        // nextStartedActivityForResult takes it off the shadow's queue.
        val next = shadowOf(hub).nextStartedActivityForResult.intent
        assertEquals("PAST_TRIP", next.getStringExtra("PARENT_QUESTION"))
        // The nested level is built by hand from the recorded intent, exactly as the tap would
        // have launched it.
        val level = Robolectric.buildActivity(SelfCareListActivity::class.java, next).setup().get()
        idleUntil { titles(level).isNotEmpty() }
        // The PAST_TRIP level lists exactly these two questions, in this order.
        assertEquals(listOf(app.getString(R.string.selfcare_amount_disagree), app.getString(R.string.selfcare_question_defect_bike)),
            titles(level))
    }

    @Test
    fun theContactPageLeadsToTheFoundBikeForm() {
        RiderSession(app).signIn()
        val level = levelFromDrawer(R.string.selfcare_question_other)
        idleUntil { titles(level).isNotEmpty() }
        row(level, 0).performClick()
        // The contact page shows cabButton only after it has loaded.
        idleUntil { level.findViewById<View>(R.id.cabButton)?.isShown == true }
        level.findViewById<View>(R.id.cabButton).performClick()
        idleUntil { level.findViewById<View>(R.id.bikeNumberInput) != null }
        assertTrue(level.findViewById<View>(R.id.bikeNumberInput).isShown)
    }

    companion object {
        fun list(screen: SelfCareListActivity): RecyclerView = screen.findViewById(R.id.selfCareListRecyclerView)

        /**
         * getChildAt counts only attached child views, so a position is valid only after the list
         * has laid out its rows.
         */
        fun row(screen: SelfCareListActivity, position: Int) = list(screen).getChildAt(position)

        /** The question titles shown; the adapter's placeholder row (no title) stands alone until they load. */
        fun titles(screen: SelfCareListActivity): List<String> = list(screen).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)?.text?.toString() }
        }

        /** The hub as a rider opens it: the app from its launcher, then the drawer's self-care entry. */
        fun hubFromDrawer(): SelfCareListActivity {
            val app = RuntimeEnvironment.getApplication()
            val shell = RiderSession.openShellWithContract(app)
            // performIdentifierAction runs the drawer item's action as if the rider had picked it.
            shell.requireView().findViewById<NavigationView>(R.id.mainNavigationView).menu.performIdentifierAction(R.id.nav_self_care, 0)
            // peekNextStartedActivity leaves the intent in place; the next line then takes it with
            // nextStartedActivity.
            idleUntil { shadowOf(shell.requireActivity()).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(SelfCareListActivity::class.java, shadowOf(shell.requireActivity()).nextStartedActivity).setup().get()
        }

        /** The level of the top-level question titled [title], tapped in the hub opened from the drawer. */
        fun levelFromDrawer(title: Int): SelfCareListActivity {
            val hub = hubFromDrawer()
            idleUntil { titles(hub).isNotEmpty() }
            // The row is found by its shown title, so the order of the top-level questions does
            // not matter to callers.
            row(hub, titles(hub).indexOf(RuntimeEnvironment.getApplication().getString(title))).performClick()
            return next(hub)
        }

        /** The screen a question tapped on [screen] opens (the self-care screen relaunched for it). */
        fun next(screen: SelfCareListActivity): SelfCareListActivity =
            Robolectric.buildActivity(SelfCareListActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()

        /** The subscriptions level's "stop the tacit renewal" for the rider's only subscription; returns once a result shows. */
        fun stopTacitRenewal(): SelfCareListActivity {
            // Opens the SUBSCRIPTIONS level directly, without the hub, and picks the question by
            // its title.
            val level = openLevel("SUBSCRIPTIONS")
            idleUntil { titles(level).isNotEmpty() }
            row(level, titles(level).indexOf(RuntimeEnvironment.getApplication().getString(R.string.selfcare_question_stop_tacit_renewal))).performClick()
            // The rider's only subscription is chosen at once: its detail shows, with the stop button.
            idleUntil { level.findViewById<View>(R.id.subscription_button)?.visibility == View.VISIBLE }
            level.findViewById<View>(R.id.subscription_button).performClick()
            idleUntil { level.findViewById<View>(R.id.textViewResult) != null }
            return level
        }

        /** Opens the nested level of a top-level question, as a tap on it does. */
        fun openLevel(parentQuestion: String): SelfCareListActivity =
            Robolectric.buildActivity(SelfCareListActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), SelfCareListActivity::class.java)
                    .putExtra("PARENT_QUESTION", parentQuestion)).setup().get()
    }
}
