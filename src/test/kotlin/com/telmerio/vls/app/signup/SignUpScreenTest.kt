/*
 * Drives the sign-up flow under Robolectric against the StandInNetwork server. openSignUp walks
 * from the shell's drawer through the sign-in screen to the SignUpActivity it starts, and keeps
 * both controllers in fields so a test can recreate the wizard and tearDown can destroy the
 * sign-in screen. toActivationStep fills the e-mail step and the PIN-pad password step, then waits
 * for the activation step. activate then verifies the registration on the server, using the link
 * the server state recorded for the address. Tests poll with idleUntil instead of idling once,
 * because each wizard step moves on only after a server reply.
 */
package com.telmerio.vls.app.signup

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.core.widget.PinPad
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.content.RiderSession.Companion.tapPin
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.luxembourg.R
import app.data.StandInNetwork
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * Signing up: the sign-in screen's sign-up link opens the sign-up wizard, whose e-mail and password
 * steps create the identity on the stand-in server and end on the "check your mailbox" step; an
 * e-mail already used is refused on its step; one of another contract signs up here with its PIN.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A random address for each test instance, and JUnit builds a new instance per test, so an
     * identity created by one test never meets another test's address on the server.
     */
    private val email = "new-${UUID.randomUUID()}@vls.example"
    /**
     * Both controllers stay null until openSignUp runs. tearDown uses signIn, and the re-creation
     * test calls recreate on signUp.
     */
    private var signIn: ActivityController<SignInActivity>? = null
    private var signUp: ActivityController<SignUpActivity>? = null
    /**
     * Built on first use, which is always inside a test body or helper, after setUp has run
     * RiderSession.prepare.
     */
    private val network by lazy { StandInNetwork(app) }

    @Before
    fun setUp() = RiderSession.prepare(app)

    /** One sign-in screen shows at a time (SignInActivity.isShown). */
    @After
    fun tearDown() {
        // The safe call skips destroy when a test never reached the sign-in screen.
        signIn?.destroy()
        // Runs after every test, including those that never set the feature, so the "true" set by
        // the other-contract test never carries into the next one.
        state().setFeature("luxembourg", "user.multiple.contracts", null)
    }

    @Test
    fun theEmailAndPasswordStepsCreateTheIdentityAndAskForTheActivation() {
        // Asserts twice: the activation step echoes the entered address, and the identity service
        // returns a user under that address for the behavior's contract name.
        val wizard = toActivationStep()
        assertEquals(email, wizard.findViewById<TextView>(R.id.activation_email).text.toString())
        val network = StandInNetwork(app)
        // blockingFirst waits for the identity service's reply, so the assertion reads the stored
        // user and not a pending request.
        assertEquals(email, network.identities.getUser(network.behavior.contractName, email).blockingFirst().email)
    }

    /** Back on the sign-up after activating: the screen, re-created, shows the done step (not before the link). */
    @Test
    fun aReCreatedScreenShowsTheDoneStepOnceTheEMailIsActivated() {
        toActivationStep()

        // A lambda, because after recreate signUp.get() returns the new activity; a view captured
        // before would belong to the destroyed one.
        val step = { signUp!!.get().findViewById<StepperView>(R.id.stepper_view).currentStepId }
        signUp!!.recreate()
        // Waiting also for the loading bar to disappear means the re-created screen has heard back
        // from the server, so the activation step it still shows is its answer and not its
        // starting state.
        idleUntil { step() == R.id.signUpActivationStep && signUp!!.get().findViewById<View>(R.id.loadingBar).visibility == View.GONE }
        assertEquals(R.id.signUpActivationStep, step())
        // The address is verified only now, between the two re-creations, so only the second
        // re-creation may reach the done step.
        activate(email)
        signUp!!.recreate()
        idleUntil { step() == R.id.signUpDoneStep }
        assertEquals(R.id.signUpDoneStep, step())
    }

    @Test
    fun anEMailAlreadyUsedIsRefusedOnTheEMailStep() {
        // The account is created and activated on the same contract before the wizard tries the
        // same address, so the wizard's own attempt must be refused.
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()
        activate(email)
        val wizard = openSignUp()
        wizard.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        wizard.findViewById<View>(R.id.validateButtonStep1).performClick()

        // Null-safe through every call, because no dialog may be showing yet when idleUntil first
        // polls.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }
        idleUntil { message() == app.getString(R.string.mail_exist_message) }
        assertEquals(app.getString(R.string.mail_exist_message), message())
        // The refusal leaves the stepper on the e-mail step; the password step is never reached.
        assertEquals(R.id.signUpEmailStep, wizard.findViewById<StepperView>(R.id.stepper_view).currentStepId)
    }

    /**
     * An e-mail activated on another contract: its step names that contract; a wrong PIN is refused,
     * the right one gives the rider an account on this contract too.
     */
    @Test
    fun anEMailOfAnotherContractSignsUpWithItsPin() {
        // Enables the several-contracts step for this test only; tearDown sets it back.
        state().setFeature("luxembourg", "user.multiple.contracts", "true")
        // The identity exists only on the "esch" contract, with "285714" as its password, so this
        // app's contract meets the address as another contract's.
        network.identities.createUser("esch", CreateUser(email, "285714", null, null)).blockingFirst()
        activate(email)
        val wizard = openSignUp()
        wizard.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        wizard.findViewById<View>(R.id.validateButtonStep1).performClick()
        val step = wizard.findViewById<View>(R.id.signUpPasswordSameEmailOnSeveralContractsStep)
        // A PIN title naming the other contract shows that the address lookup has finished and the
        // step is filled in.
        idleUntil { step.findViewById<TextView>(R.id.pinTitle)?.text?.contains("VLS Esch") == true }

        val pin = step.findViewById<InputText>(R.id.passwordInput)
        // A PIN other than the one the identity was created with, so the authentication-failure
        // dialog must appear and the step must stay open.
        tapPin(pin, step.findViewById(R.id.pinPad), "582417")
        step.findViewById<View>(R.id.validateButtonStep2).performClick()
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }
        idleUntil { message() == app.getString(R.string.same_email_on_several_contracts_authent_failure) }

        // The correct PIN, entered on the same step after the refusal.
        tapPin(pin, step.findViewById(R.id.pinPad), "285714")
        step.findViewById<View>(R.id.validateButtonStep2).performClick()
        // The wizard finishing and its result code of 6 are the screen's only signs of success;
        // the server is checked below.
        idleUntil { wizard.isFinishing }
        assertEquals(6, shadowOf(wizard).resultCode)
        // To prove the account exists on this contract, the test signs in through the OpenID
        // Connect code flow itself. loginUser returns a code for this redirect, the code is
        // exchanged for an ID token, and with that token set, accountId must not throw.
        val redirect = network.behavior.redirectUri + "openid_connect_login/"
        val code = network.identities.loginUser(email, "285714", redirect).blockingFirst().code
        network.identityToken = network.identities.getOpenIdTokenByCode(network.behavior.authCodeGrantType, code, redirect).blockingFirst().idToken
        // runCatching turns an exception from accountId into a failed result, so the assertion
        // fails instead of the test crashing.
        assertEquals(true, runCatching { network.accountId(email) }.isSuccess)
    }

    /** The rider opens the activation link the server mailed (the identity service verifies it). */
    /** The sign-up from its e-mail and password steps to the activation step; returns the screen. */
    private fun toActivationStep(): Activity {
        val wizard = openSignUp()
        wizard.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        wizard.findViewById<View>(R.id.validateButtonStep1).performClick()
        // Waits for the second step's validate button to be shown before tapping the pad, because
        // that step appears only after the e-mail step is accepted.
        idleUntil { wizard.findViewById<View>(R.id.validateButtonStep2)?.isShown == true }
        tapPin(wizard.findViewById(R.id.passwordInput), wizard.findViewById<PinPad>(R.id.passwordPinPad), "285714")
        wizard.findViewById<View>(R.id.validateButtonStep2).performClick()
        // The activation step, showing the address, appears only once the identity has been
        // created.
        idleUntil { wizard.findViewById<TextView>(R.id.activation_email)?.isShown == true }
        return wizard
    }

    private fun activate(email: String) {
        // The link is parsed so its parts can be sent the way the identity service reads them: the
        // third path segment, the address, and the token query parameter. For example, a path of
        // /a/b/c?token=t sends "c" and "t". The !! fails the test if the link has no token.
        val link = Uri.parse(state().mailedLink(email))
        network.identities.verifyRegistration(link.pathSegments[2], email, link.getQueryParameter("token")!!, "").blockingFirst()
    }

    /** The app from its launcher, the drawer's sign-in button, then the sign-in screen's sign-up link. */
    private fun openSignUp(): Activity {
        val navigation = RiderSession.openShell(app)
        val shell = navigation.requireActivity()
        navigation.requireView().findViewById<NavigationView>(R.id.mainNavigationView)
            .getHeaderView(0).findViewById<View>(R.id.signInButton).performClick()
        // Robolectric records started activities but does not launch them, so the sign-in screen
        // is built from the intent that the drawer's button started on the shell.
        signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(shell).nextStartedActivity).setup()
        signIn!!.get().findViewById<View>(R.id.signUpButton).performClick()
        // The sign-up link starts its screen for a result, so the intent is taken from the
        // for-result queue, and its target class is checked before the activity is built.
        val started = shadowOf(signIn!!.get()).nextStartedActivityForResult
        assertEquals(SignUpActivity::class.java.name, started.intent.component!!.className)
        signUp = Robolectric.buildActivity(SignUpActivity::class.java, started.intent).setup()
        return signUp!!.get()
    }
}
