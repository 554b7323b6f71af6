/*
 * Runs the complete-account wizard under Robolectric, starting it from the main shell, and checks
 * what the server's account holds afterwards. open builds NavigationActivity, calls
 * startCompleteAccountActivity and passes the intent started for a result to wizard. wizard builds
 * CompleteAccountActivity from that intent and waits until the civility step is shown. next and
 * tap drive each step: next clears the dialog record, types into an InputText and taps, and tap
 * waits until the step changes, a dialog shows or the activity finishes. Results are read back
 * through the AccountApi Retrofit service for the rider's contract and account id.
 */
package com.telmerio.vls.app.account.complete

import android.app.Activity
import android.content.Intent
import android.view.View
import app.extensions.startCompleteAccountActivity
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import api.AccountService as AccountApi

/**
 * Completing the profile: the wizard the app opens with startCompleteAccountActivity (from the
 * offers, the subscription or an e-mail link) takes the civility, the names, the birthday and the
 * phone number (the phone number step fragment) and sends them to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteAccountTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        rider = RiderSession(app).signIn()
    }

    @After
    fun tearDown() = state().setFeature("luxembourg", "account.personal.identifier.type", null)

    @Test
    fun theWizardCompletesTheProfileOnTheServer() {
        val wizard = open()
        completeTheProfile(wizard)

        // RESULT_OK marks the last step as accepted, and the account is read from the server only
        // after it.
        idleUntil { shadowOf(wizard).resultCode == Activity.RESULT_OK }
        val account = rider.network.retrofit.create(AccountApi::class.java)
            .getAccount(rider.network.behavior.contractName, rider.accountId).blockingFirst()
        assertEquals(listOf("F", "Anna", "Muller"), listOf(account.sex?.name, account.firstName, account.lastName))
        // The phone number is compared with spaces removed and by suffix, so "621 123 456" matches
        // whatever prefix or spacing the server stores around "621123456".
        assertEquals(true, account.birthDate != null && account.phoneNumber!!.replace(" ", "").endsWith("621123456"))
    }

    /** A contract that asks for a personal identifier (a DNI) gets its step once, and its value. */
    @Test
    fun theContractsPersonalIdentifierStepSendsItsValue() {
        // The feature is set before open, so the wizard built afterwards has the personal
        // identifier step between the birthday step and the phone step.
        state().setFeature("luxembourg", "account.personal.identifier.type", "DNI")
        val wizard = open()
        tap(wizard, R.id.civilization_men)
        next(wizard, R.id.firstNameInput, "Paul", R.id.validateButtonStep2)
        next(wizard, R.id.lastNameInput, "Schmit", R.id.validateButtonStep3)
        tap(wizard, R.id.validateButtonStep4)
        next(wizard, R.id.personalIdentifierInput, "12345678Z", R.id.validateButtonStepPersonalIdentifier)
        next(wizard, R.id.phoneInput, "621 123 456", R.id.validateButtonStep5)

        idleUntil { shadowOf(wizard).resultCode == Activity.RESULT_OK }
        val account = rider.network.retrofit.create(AccountApi::class.java)
            .getAccount(rider.network.behavior.contractName, rider.accountId).blockingFirst()
        assertEquals("12345678Z", account.personalIdentifier)
    }

    @Test
    fun anInvalidNameOrPhoneNumberStopsTheWizardOnItsStep() {
        val wizard = open()
        tap(wizard, R.id.civilization_men)
        // An empty first name must bring up a dialog instead of moving on. Because next clears the
        // dialog record first, the assertion sees only a dialog raised by this tap.
        next(wizard, R.id.firstNameInput, "", R.id.validateButtonStep2)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        // The same step is retried with a valid name, and tap's wait ends when the stepper moves
        // on.
        next(wizard, R.id.firstNameInput, "Paul", R.id.validateButtonStep2)
        next(wizard, R.id.lastNameInput, "Schmit", R.id.validateButtonStep3)
        tap(wizard, R.id.validateButtonStep4)
        // "12" is refused as a phone number: a dialog shows, the result stays RESULT_CANCELED, and
        // the server's firstName remains null.
        next(wizard, R.id.phoneInput, "12", R.id.validateButtonStep5)
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).resultCode)

        val account = rider.network.retrofit.create(AccountApi::class.java)
            .getAccount(rider.network.behavior.contractName, rider.accountId).blockingFirst()
        assertEquals(null, account.firstName)
    }

    /** The main shell opens the wizard for a result, as the offers screen does. */
    private fun open(): CompleteAccountActivity {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // nextStartedActivityForResult only sees activities started for a result, so a plain start
        // would fail on this line.
        shell.startCompleteAccountActivity()
        return wizard(shadowOf(shell).nextStartedActivityForResult.intent)
    }

    companion object {
        /** The wizard the app [started] (for a result), once it shows its civility step. */
        fun wizard(started: Intent): CompleteAccountActivity {
            // The class name is checked before building, so a wrong target fails as a clear
            // assertion and not as a later cast or lookup error.
            assertEquals(CompleteAccountActivity::class.java.name, started.component!!.className)
            val wizard = Robolectric.buildActivity(CompleteAccountActivity::class.java, started).setup().get()
            // The civility step takes a choice once the account has loaded and the stepper has
            // created and shown it (its creation sets the choice listener).
            val civility = wizard.findViewById<StepperView>(R.id.stepper_view).findStep(R.id.completeAccountCivilityStep)
            // idleUntil gives up without failing after its default 10 s, so a civility step that
            // never shows makes the following taps fail instead.
            idleUntil { civility.lifecycle.state == StepLifecycle.State.SHOWN }
            return wizard
        }

        /** The profile completed as a rider does: the civility, the names, the birthday, the phone number. */
        fun completeTheProfile(wizard: Activity) {
            tap(wizard, R.id.civilization_women)
            next(wizard, R.id.firstNameInput, "Anna", R.id.validateButtonStep2)
            next(wizard, R.id.lastNameInput, "Muller", R.id.validateButtonStep3)
            // Calendar months are zero-based, so 4 is May; the field is given the date 17 May 1990
            // and the pattern "d MMMM yyyy".
            wizard.findViewById<InputText>(R.id.birthdayInput).setDate(Calendar.getInstance().apply { set(1990, 4, 17) }, "d MMMM yyyy")
            tap(wizard, R.id.validateButtonStep4)
            next(wizard, R.id.phoneInput, "621 123 456", R.id.validateButtonStep5)
        }

        private fun next(wizard: Activity, input: Int, text: String, button: Int) {
            // Clearing ShadowDialog's latest dialog stops a refusal from an earlier step from
            // ending this tap's wait early.
            ShadowDialog.reset()
            wizard.findViewById<InputText>(input).setTextInternal(text)
            tap(wizard, button)
        }

        /** Taps [button] and waits until the stepper leaves its step, a dialog refuses the value, or the wizard ends. */
        private fun tap(wizard: Activity, button: Int) {
            val stepper = wizard.findViewById<StepperView>(R.id.stepper_view)
            // The current step id is captured before the click, and the wait compares against it.
            val step = stepper.currentStepId
            wizard.findViewById<View>(button).performClick()
            // None of the three outcomes is asserted here; each caller checks the outcome it
            // expects.
            idleUntil { stepper.currentStepId != step || ShadowDialog.getLatestDialog()?.isShowing == true || wizard.isFinishing }
        }
    }
}
