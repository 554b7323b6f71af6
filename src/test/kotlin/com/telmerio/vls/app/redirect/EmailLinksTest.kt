package com.telmerio.vls.app.redirect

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
import com.telmerio.vls.app.navigation.NavigationActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.util.UUID

/**
 * The e-mail links: the link the server mails opens RedirectionActivity, which verifies it with
 * the identity service and leads on: a reset link to the new password, an activation link to the
 * profile's completion; a link already used is refused.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLinksTest {

    private val app = RuntimeEnvironment.getApplication()
    private val network by lazy { StandInNetwork(app) }
    private val email = "rider-${UUID.randomUUID()}@vls.example"

    @Before
    fun setUp() {
        RiderSession.prepare(app)
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "285714", null, null)).blockingFirst()
    }

    @Test
    fun theForgottenPasswordIsResetThroughTheMailedLink() {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.startResetPasswordActivity(email)
        val request = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        request.findViewById<View>(R.id.validateButton).performClick()
        idleUntil { request.findViewById<View>(R.id.titleTextView)?.isShown == true }
        assertEquals(email, request.findViewById<android.widget.TextView>(R.id.titleTextView).text.toString())

        val started = openLink(ResetPasswordActivity::class.java)
        val change = Robolectric.buildActivity(ResetPasswordActivity::class.java, started).setup().get()
        idleUntil { change.findViewById<View>(R.id.passwordInput).isShown }
        ShadowDialog.reset()
        change.findViewById<InputText>(R.id.passwordInput).setTextInternal("582417")
        change.findViewById<InputText>(R.id.passwordInput).findViewById<View>(R.id.actionButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val redirectUri = network.behavior.redirectUri + "openid_connect_login/"
        assertTrue(network.identities.loginUser(email, "582417", redirectUri).blockingFirst().code.isNotEmpty())
        assertTrue(network.identities.loginUser(email, "285714", redirectUri).map { false }.onErrorReturnItem(true).blockingFirst())
    }

    @Test
    fun theActivationLinkLeadsToTheProfilesCompletion() {
        assertEquals(CompleteAccountActivity::class.java.name, openLink(CompleteAccountActivity::class.java).component!!.className)
    }

    @Test
    fun aMailedLinkIsGoodOnce() {
        openLink(CompleteAccountActivity::class.java)
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(RedirectionActivity::class.java, Intent(Intent.ACTION_VIEW, lastLink)).setup().get()

        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        val next = generateSequence { shadowOf(again).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(false, next.contains(CompleteAccountActivity::class.java.name))
    }

    private lateinit var lastLink: Uri

    /**
     * The last link mailed to the rider, tapped in the mailbox (the VIEW intent the system gives the
     * app); returns the screen RedirectionActivity then starts of the class [next].
     */
    private fun openLink(next: Class<*>): Intent {
        val server = StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer
        lastLink = Uri.parse(server.state().mailedLink(email))
        assertEquals(app.getString(R.string.redirect_uri_host), lastLink.host)
        val intent = Intent(Intent.ACTION_VIEW, lastLink).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectionActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val redirect = Robolectric.buildActivity(RedirectionActivity::class.java, intent).setup().get()
        var started: Intent? = null
        idleUntil {
            started = generateSequence { shadowOf(redirect).nextStartedActivity }.firstOrNull { it.component?.className == next.name }
            started != null
        }
        return started!!
    }
}
