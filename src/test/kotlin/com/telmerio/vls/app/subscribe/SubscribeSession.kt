/*
 * Drives the subscription wizard the way a rider does, for the Robolectric tests of this package.
 * signIn creates a rider on the StandInServer and writes its tokens into the app's account
 * manager. openWizard and chooseTheFirstOffer go from the offers screen into SubscribeActivity,
 * and buy chains them with the helmet and payment helpers. Every wait goes through idleUntil,
 * which pumps the main looper while the server answers on other threads. The server that state()
 * returns sits in a static field of StandInNetwork, so its riders, shops and processes are shared
 * by every test in the JVM.
 */
package com.telmerio.vls.app.subscribe

import android.app.Application
import android.os.Looper
import app.auth.model2.OpenIDPayload
import app.data.StandInNetwork
import com.telmerio.vls.di.SingletonComponentImpl
import com.telmerio.vls.di.StartBindings
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.putGroupOffers
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.offers.OffersActivity
import com.telmerio.vls.app.offers.OffersFragment
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.telmerio.vls.luxembourg.R
import org.robolectric.Robolectric
import standin.server.StandInServer
import standin.server.State
import java.util.UUID

/**
 * A rider signed in on the stand-in server and in the app's own session (the account manager the
 * screens read), as after the sign-in screen.
 */
class SubscribeSession(val app: Application) {
    val network = StandInNetwork(app)
    /**
     * A random address for each session, so each signIn creates a rider of its own on the shared
     * server rather than meeting one left by an earlier test.
     */
    val email = "rider-${UUID.randomUUID()}@vls.example"
    /**
     * Set only by signIn; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var accountId: UUID

    fun signIn(): SubscribeSession {
        val token = network.signInNewRider(email)
        accountId = network.accountId(email)
        // The cast holds only when the application is the generated Hilt one; with a plain
        // Application, as in SubscribeErrorActivityTest, it throws ClassCastException.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        val session = StartBindings.accountManager(component)
        session.saveSession(OpenIDPayload(null, null, token.idToken, token.refreshToken, email))
        // The session id is set after saveSession, to the server's account id for this email.
        session.sessionId = accountId
        return this
    }

    /**
     * The wizard as a rider reaches it: the offers of a group (OffersActivity; by default the
     * tickets group), its first offer ("Ticket 1 jour") chosen; returns the wizard once its offer
     * step is there.
     */
    fun openWizard(group: Grouping = TICKETS): SubscribeActivity = chooseTheFirstOffer(Robolectric.buildActivity(OffersActivity::class.java,
        Intent(app, OffersActivity::class.java).putGroupOffers(group)).setup().get())

    /**
     * The first offer of [group] (by default the tickets') bought as the rider does: the wizard's offer
     * step, the subscriptions' helmet, then paid with the saved card.
     */
    fun buy(group: Grouping = TICKETS): SubscribeSession {
        val wizard = openWizard(group)
        val stepper = wizard.findViewById<StepperView>(R.id.stepper_view)
        // The validate button is pressed only once the offer step is SHOWN in the stepper.
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        wizard.stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        // Only the subscriptions group goes through the helmet step here; any other group goes
        // straight on to payment.
        if (group == SUBSCRIPTIONS) wizard.chooseTheFirstHelmet()
        wizard.payWithTheSavedCard()
        return this
    }

    companion object {
        /** The stand-in server's offer groups: tickets ("Ticket 1 jour"), subscriptions ("Abonnement annuel"). */
        val TICKETS = Grouping(11, "luxembourg", "Tickets", null, emptyList(), listOf(2L), 2)
        val SUBSCRIPTIONS = Grouping(10, "luxembourg", "Abonnements", null, emptyList(), listOf(1L), 1)

        /** The first offer of the offers screen chosen (a touch on its "Choose offer"): the wizard, once its offer step is there. */
        fun chooseTheFirstOffer(offers: OffersActivity): SubscribeActivity {
            // This is a lambda rather than a value. The fragment, its list and the row are looked
            // up afresh on each call, because right after setup they may be missing or not yet
            // laid out.
            val row = { offers.supportFragmentManager.findFragmentByTag(OffersFragment::class.java.name)
                ?.view?.findViewById<RecyclerView>(R.id.listView)?.getChildAt(0)?.findViewById<Button>(R.id.chooseOffer) }
            // A height above 0 means the row has been laid out, so touchAtCentre has a point to
            // touch.
            idleUntil { (row()?.height ?: 0) > 0 }
            RiderSession.touchAtCentre(row()!!)
            // Robolectric records the activity the offers screen started instead of running it.
            // nextStartedActivityForResult takes that record, and the wizard is built from its
            // intent.
            val started = shadowOf(offers).nextStartedActivityForResult
            val wizard = Robolectric.buildActivity(SubscribeActivity::class.java, started.intent).setup().get()
            // The wizard is returned only once its offer step's view holds the validate button, so
            // callers can press it without waiting.
            idleUntil { wizard.stepView(R.id.offerStep)?.findViewById<View>(R.id.validateStep1Button) != null }
            return wizard
        }

        /** The view of the wizard step [id] (the steps' fragments stand in the activity's manager). */
        fun SubscribeActivity.stepView(id: Int): View? = supportFragmentManager.findFragmentById(id)?.view

        /** The offer's helmets (its supplement step): the first one chosen, then on. */
        fun SubscribeActivity.chooseTheFirstHelmet() {
            val helmets = { supportFragmentManager.fragments.filterIsInstance<SupplementStepFragment>().firstOrNull()?.view }
            // Waits until the helmets list holds two rows, so the click below lands on a row that
            // is there.
            idleUntil { helmets()?.findViewById<RecyclerView>(R.id.itemsRecyclerView)?.childCount == 2 }
            helmets()!!.findViewById<RecyclerView>(R.id.itemsRecyclerView).getChildAt(0).performClick()
            helmets()!!.findViewById<Button>(R.id.validateSupplementStepButton).performClick()
        }

        /** On to the payment step, then paid with the saved card, the terms ticked; returns once the done step shows. */
        fun SubscribeActivity.payWithTheSavedCard() {
            val stepper = findViewById<StepperView>(R.id.stepper_view)
            val payment = { stepView(R.id.paymentStep) }
            // The payment step is reached through animated steps and server calls, hence the 20 s
            // wait. The payment method button having a label is what the wait takes as the step
            // being loaded.
            idleUntil(20_000) { stepper.currentStepId == R.id.paymentStep &&
                payment()!!.findViewById<Button>(R.id.addOrChangePaymentMethod).text.isNotEmpty() }
            // The terms box is ticked directly, while the validate button gets a real touch at its
            // centre.
            payment()!!.findViewById<CheckBox>(R.id.optInSystemCheckbox).isChecked = true
            RiderSession.touchAtCentre(payment()!!.findViewById<Button>(R.id.validateStep5Button))
            // Returns once the done step is current, or after 20 s without it.
            idleUntil(20_000) { stepper.currentStepId == R.id.doneStep }
        }

        /** The stand-in server's state, for a test's own calls (setPaid, what was recorded). */
        fun state(): State = (StandInNetwork::class.java.getDeclaredField("server")
            .apply { isAccessible = true }.get(null) as StandInServer).state()

        /**
         * Runs the main looper until the condition holds (the requests answer on other threads); its
         * clock moves on too, so the wizard's animations (the payment sliding away) end.
         */
        fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
            // With the default 10 000 ms and its 20 ms sleeps, the loop turns at most about 500
            // times.
            val deadline = System.currentTimeMillis() + timeoutMillis
            // The condition is checked before each turn, so one that already holds costs no wait.
            // On timeout nothing is thrown; the caller's next assertion or !! is what fails.
            while (!condition() && System.currentTimeMillis() < deadline) {
                // Each turn moves the looper's clock 20 ms and runs what falls due. It then sleeps
                // 20 ms of real time, so the threads answering the requests can post their
                // results.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // A last idle runs whatever is already due, so work posted as the condition turned
            // true is done before the caller goes on.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
