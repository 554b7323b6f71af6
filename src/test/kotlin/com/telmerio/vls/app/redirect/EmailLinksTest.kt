/*
 * Follows the mailed links from end to end. setUp prepares the rider session and creates a user
 * for a fresh random address with the identity service, so each test reads only its own mail from
 * the server. openLink takes the last link the server recorded for that address and checks that a
 * browsable VIEW intent for it resolves to RedirectionActivity. It then runs that activity and
 * polls its started intents until one for the requested class appears. The reset test completes a
 * new PIN on the screen that was started and signs in with it. The reuse test opens a link a
 * second time and expects a dialog instead of the completion screen.
 */
package com.telmerio.vls.app.redirect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.data.StandInNetwork
import app.extensions.startResetPasswordActivity
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.identities.CreateUser
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.ResetPasswordActivity
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.content.RiderSession.Companion.tapPin
import com.telmerio.vls.app.content.RiderSession.Companion.touchAtCentre
import com.telmerio.vls.app.content.RiderSession.Companion.touchScrolledTo
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.signin.SignInActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.UUID

/**
 * The e-mail links: the link the server mails opens RedirectionActivity, which verifies it with
 * the identity service and leads on: a reset link to the new password (typed and sent by touches),
 * with which the rider then signs in, an activation link to the profile's completion; a link already
 * used is refused.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLinksTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, which comes in setUp after RiderSession.prepare.
     */
    private val network by lazy { StandInNetwork(app) }
    /**
     * A random address gives each test its own user and its own mailed links.
     */
    private val email = "rider-${UUID.randomUUID()}@vls.example"

    /**
     * Set only by the test that opens a sign-in screen; it stays null elsewhere, so tearDown does
     * nothing there.
     */
    private var signIn: ActivityController<SignInActivity>? = null

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        // blockingFirst waits until the user exists before any test asks for mail.
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "285714", null, null)).blockingFirst()
    }

    /** One sign-in screen shows at a time (SignInActivity.isShown): the screen a test opened is closed. */
    @After
    fun tearDown() {
        signIn?.destroy()
    }

    @Test
    fun theForgottenPasswordIsResetThroughTheMailedLink() {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Starts the reset request for this address; the request screen is then built from the
        // intent the shell started.
        shell.startResetPasswordActivity(email)
        val request = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        touchAtCentre(request.findViewById(R.id.validateButton))
        // The title appears once the request has been accepted, and it must show the address.
        idleUntil { request.findViewById<View>(R.id.titleTextView)?.isShown == true }
        assertEquals(email, request.findViewById<android.widget.TextView>(R.id.titleTextView).text.toString())

        // Opening the mailed reset link leads to a second ResetPasswordActivity, this time for
        // choosing the new PIN.
        val started = openLink(ResetPasswordActivity::class.java)
        val change = Robolectric.buildActivity(ResetPasswordActivity::class.java, started).setup().get()
        idleUntil { change.findViewById<View>(R.id.passwordInput).isShown }
        // Clears earlier dialogs so that the wait below sees only the dialog this change opens.
        ShadowDialog.reset()
        // the new PIN typed in the field, sent by the field's next
        val pin = change.findViewById<InputText>(R.id.passwordInput)
        touchAtCentre(pin.getEditText())
        pin.getEditText().setText("582417")
        touchScrolledTo(pin.findViewById(R.id.actionButton))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        // the success dialog's OK leads to the sign-in, where the new PIN opens the session; the old one no longer signs in
        touchAtCentre(ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton))
        // Skips any other started activity until the SignInActivity one.
        val next = generateSequence { shadowOf(change).nextStartedActivity }.first { it.component?.className == SignInActivity::class.java.name }
        // The controller is kept so that tearDown can destroy this screen.
        signIn = Robolectric.buildActivity(SignInActivity::class.java, next).setup()
        val screen = signIn!!.get()
        // The address is set directly on the field, while the PIN goes through the pin pad as
        // touches.
        screen.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        tapPin(screen.findViewById(R.id.passwordInput), screen.findViewById(R.id.passwordPinPad), "582417")
        // the sign-in button scrolled into sight; the PIN field's cursor brings the field back a little (a scroll
        // animation), which has ended by the time the rider's finger touches the button
        RiderSession.touchScrolledToOnceSettled(screen.findViewById(R.id.signInButton))
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val redirectUri = network.behavior.redirectUri + "openid_connect_login/"
        // Login with the old PIN must fail: success maps to false and an error to true, so true
        // means the old PIN was refused.
        assertTrue(network.identities.loginUser(email, "285714", redirectUri).map { false }.onErrorReturnItem(true).blockingFirst())
    }

    @Test
    fun theActivationLinkLeadsToTheProfilesCompletion() {
        assertEquals(CompleteAccountActivity::class.java.name, openLink(CompleteAccountActivity::class.java).component!!.className)
    }

    @Test
    fun aMailedLinkIsGoodOnce() {
        openLink(CompleteAccountActivity::class.java)
        // Clears the dialogs of the first opening, so the wait below sees one from the second
        // opening only.
        ShadowDialog.reset()
        // Reopens the same link that openLink saved, straight into RedirectionActivity.
        val again = Robolectric.buildActivity(RedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, lastLink)).setup().get()

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        // Drains every intent the second opening started; generateSequence ends at the first null.
        val next = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(false, next.contains(CompleteAccountActivity::class.java.name))
    }

    /**
     * Set by openLink; reading it before openLink has run throws.
     */
    private lateinit var lastLink: Uri

    /**
     * The last link mailed to the rider, tapped in the mailbox (the VIEW intent the system gives the
     * app); returns the screen RedirectionActivity then starts of the class [next].
     */
    private fun openLink(next: Class<*>): Intent {
        // The server is reached through StandInNetwork's private static field by reflection.
        val server = StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer
        lastLink = Uri.parse(server.state().mailedLink(email))
        // The link's host must match redirect_uri_host, and the resolve check below then confirms
        // the app catches such a link.
        assertEquals(app.getString(R.string.redirect_uri_host), lastLink.host)
        val intent = Intent(Intent.ACTION_VIEW, lastLink).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val redirect = Robolectric.buildActivity(RedirectionActivity::class.java, intent).setup().get()
        var started: Intent? = null
        // Each pass drains the intents started so far and keeps the first one of class next, so
        // the block retries until RedirectionActivity has led on.
        idleUntil {
            started = generateSequence { shadowOf(redirect).nextStartedActivity }.firstOrNull { it.component?.className == next.name }
            started != null
        }
        return started!!
    }
}
