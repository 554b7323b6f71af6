package com.telmerio.vls.app.signin

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.cyclocity.vls.core.widget.PinPad
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.content.RiderSession.Companion.tapPin
import com.telmerio.vls.app.content.RiderSession.Companion.touchAtCentre
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import com.telmerio.vls.luxembourg.R
import api.AccountService
import app.data.StandInNetwork
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.State
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer

/**
 * Signing in: the main shell's drawer offers the sign-in screen to a rider who is not signed in;
 * the e-mail and six-digit password (tapped on the PIN pad, whose wrong digit the field's delete key
 * takes back) open the session (the account manager's session id) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the network is built on first use, which in setUp comes after RiderSession.prepare.
     */
    private val network by lazy { StandInNetwork(app) }
    /**
     * A random address per test, so the user created in setUp is never a duplicate.
     */
    private val email = "rider-${UUID.randomUUID()}@vls.example"
    /**
     * Null until openSignIn runs, so tearDown destroys a screen only when one was opened.
     */
    private var screen: ActivityController<SignInActivity>? = null

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // blockingFirst waits until the account exists before the test begins.
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "285714", null, null)).blockingFirst()
    }

    /** One sign-in screen shows at a time (SignInActivity.isShown): the screen of each test is closed. */
    @After
    fun tearDown() {
        screen?.destroy()
    }

    @Test
    fun theDrawersSignInButtonLeadsToSignInWhichOpensTheSession() {
        val signIn = openSignIn()
        // a wrong digit tapped first, taken back by the field's delete key
        val pin = signIn.findViewById<InputText>(R.id.passwordInput)
        // Taps a wrong first digit, which the delete key takes back before the real password is
        // tapped.
        tapPin(pin, signIn.findViewById(R.id.passwordPinPad), "9")
        touchAtCentre(pin.findViewById(R.id.actionButton))
        // Sign-in succeeds only if the delete key removed the 9 and the field holds exactly the
        // six registered digits.
        type(signIn, email, "285714")

        idleUntil { signIn.isFinishing }
        // The screen finishes with RESULT_OK, its signal to the shell that signing in succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        val redirect = network.behavior.redirectUri + "openid_connect_login/"
        val code = network.identities.loginUser(email, "285714", redirect).blockingFirst()
        // The identity token is set on the network so the account lookup below is authorised.
        network.identityToken = network.identities.getOpenIdTokenByCode(network.behavior.authCodeGrantType, code.code, redirect).blockingFirst().idToken
        val accountId = network.retrofit.create(AccountService::class.java)
            .getAccountIdByEmail(network.behavior.contractName, email).blockingFirst()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        // The session id must be the account id the server returns for this e-mail.
        assertEquals(accountId, StartBindings.accountManager(component).sessionId)
    }

    @Test
    fun aWrongPasswordOrAnInvalidEmailKeepsTheScreenWithoutSession() {
        val signIn = openSignIn()
        // The last two digits are swapped relative to the registered password, so the login is
        // refused.
        type(signIn, email, "285741")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertFalse(signIn.isFinishing)

        ShadowDialog.getLatestDialog().dismiss()
        // Resetting clears the dismissed dialog, so the next wait sees only a newly shown one.
        ShadowDialog.reset()
        // the PIN tapped before stays in the field
        type(signIn, "not-an-email", "")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertFalse(signIn.isFinishing)
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        // Neither attempt opened a session.
        assertNull(StartBindings.accountManager(component).sessionId)
    }

    /** A mistyped e-mail (no @) with a valid PIN gets the invalid-mail message, and no login request leaves. */
    @Test
    fun aMistypedEmailWithAValidPinShowsTheInvalidMailMessageWithoutLogin() {
        val logins = AtomicInteger()
        // Counts the requests whose path ends with /users/login, so the test can prove none is
        // sent.
        State.answering = Consumer { if (it.endsWith("/users/login")) logins.incrementAndGet() }
        try {
            val signIn = openSignIn()
            signIn.findViewById<InputText>(R.id.emailInput).setTextInternal("rider.example.lu")
            tapPin(signIn.findViewById(R.id.passwordInput), signIn.findViewById(R.id.passwordPinPad), "285714")
            // the button lies below the shown PIN pad: the screen scrolled to it and let settle, then the touch
            RiderSession.touchScrolledToOnceSettled(signIn.findViewById(R.id.signInButton))
            val dialog = { ShadowDialog.getLatestDialog() as? VLSDialog }
            idleUntil { dialog()?.isShowing == true }
            // The dialog's message is the invalid-mail text followed by a newline.
            assertEquals(app.getString(R.string.mail_check_invalid) + "\n", dialog()!!.findViewById<TextView>(R.id.message).text.toString())
            // The e-mail is rejected on the device, so no login request reaches the server.
            assertEquals(0, logins.get())
        } finally {
            // Restores the shared hook to one that does nothing, so later tests are not counted.
            State.answering = Consumer { }
        }
    }

    /** The app from its launcher intent (the sponsor screen answered), then the drawer header's sign-in button. */
    private fun openSignIn(): SignInActivity {
        val navigation = RiderSession.openShell(app)
        val shell = navigation.requireActivity()
        navigation.requireView().findViewById<NavigationView>(R.id.mainNavigationView)
            .getHeaderView(0).findViewById<View>(R.id.signInButton).performClick()
        // nextStartedActivity takes the intent the shell started; its class proves the button led
        // to sign-in.
        val started = shadowOf(shell).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, started.component!!.className)
        // The controller is stored before the activity is returned, so tearDown can destroy it
        // even if the test then fails.
        screen = Robolectric.buildActivity(SignInActivity::class.java, started).setup()
        return screen!!.get()
    }

    private fun type(signIn: SignInActivity, email: String, password: String) {
        // The e-mail is set directly, while the password is tapped digit by digit on the PIN pad.
        signIn.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        tapPin(signIn.findViewById(R.id.passwordInput), signIn.findViewById<PinPad>(R.id.passwordPinPad), password)
        signIn.findViewById<View>(R.id.signInButton).performClick()
    }
}
