package com.telmerio.vls.app.signup

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.navigation.NavigationActivity
import com.telmerio.vls.app.navigation.NavigationFragment
import com.telmerio.vls.app.signin.SignInActivity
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
 * e-mail already used is refused on its step.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val email = "new-${UUID.randomUUID()}@vls.example"
    private var signIn: ActivityController<SignInActivity>? = null

    @Before
    fun setUp() = RiderSession.prepare(app)

    /** One sign-in screen shows at a time (SignInActivity.isShown). */
    @After
    fun tearDown() {
        signIn?.destroy()
    }

    @Test
    fun theEmailAndPasswordStepsCreateTheIdentityAndAskForTheActivation() {
        val wizard = openSignUp()
        wizard.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        wizard.findViewById<View>(R.id.validateButtonStep1).performClick()
        idleUntil { wizard.findViewById<View>(R.id.validateButtonStep2)?.isShown == true }
        wizard.findViewById<InputText>(R.id.passwordInput).setTextInternal("285714")
        wizard.findViewById<View>(R.id.validateButtonStep2).performClick()

        idleUntil { wizard.findViewById<TextView>(R.id.activation_email)?.isShown == true }
        assertEquals(email, wizard.findViewById<TextView>(R.id.activation_email).text.toString())
        val network = StandInNetwork(app)
        assertEquals(email, network.identities.getUser(network.behavior.contractName, email).blockingFirst().email)
    }

    @Test
    fun anEMailAlreadyUsedIsRefusedOnTheEMailStep() {
        val network = StandInNetwork(app)
        network.identities.createUser(network.behavior.contractName, CreateUser(email, "s3cret!", null, null)).blockingFirst()
        val wizard = openSignUp()
        wizard.findViewById<InputText>(R.id.emailInput).setTextInternal(email)
        wizard.findViewById<View>(R.id.validateButtonStep1).performClick()

        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }
        idleUntil { message() == app.getString(R.string.mail_exist_message) }
        assertEquals(app.getString(R.string.mail_exist_message), message())
        assertEquals(R.id.signUpEmailStep, wizard.findViewById<StepperView>(R.id.stepper_view).currentStepId)
    }

    /** The app from its launcher, the drawer's sign-in button, then the sign-in screen's sign-up link. */
    private fun openSignUp(): Activity {
        val navigation = RiderSession.openShell(app)
        val shell = navigation.requireActivity()
        navigation.requireView().findViewById<NavigationView>(R.id.mainNavigationView)
            .getHeaderView(0).findViewById<View>(R.id.signInButton).performClick()
        signIn = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(shell).nextStartedActivity).setup()
        signIn!!.get().findViewById<View>(R.id.signUpButton).performClick()
        val started = shadowOf(signIn!!.get()).nextStartedActivityForResult
        assertEquals(SignUpActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(SignUpActivity::class.java, started.intent).setup().get()
    }
}
