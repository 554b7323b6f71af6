/*
 * Drives the change-badge wizard from self-care to its done step and checks the server state it
 * leaves. The companion's helpers can be chained in order: open the wizard, leave the badge step,
 * fill the address. openChangeBadge builds the self-care list on its change-of-support action,
 * then the wizard that the change-card button starts. step finds a step's view through the
 * activity's fragment manager, nextFromBadgeStep waits until the badge step is shown before moving
 * on, and fillAddress types into the address step. Each helper except fillAddress waits with
 * idleUntil, so the next one starts on a ready screen.
 */
package com.telmerio.vls.app.subscribe

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.selfcare.list.SelfCareListActivity
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.app.subscribe.changeBadge.ChangeBadgeActivity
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
 * A new badge for a subscription, as a rider orders it from self-care's change of support: the
 * wizard's badge, delivery address and payment (the badge's reedit amount); the server holds the
 * subscription with its new badge.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeBadgeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RiderSession.prepare(app)
    }

    @Test
    fun theNewBadgeOfASubscriptionIsOrderedAndPaid() {
        val rider = RiderSession(app).signIn()
        state().setPaid(rider.accountId, true)
        state().setCompletion(rider.accountId, 1.0)
        // A subscription of the card offer without a card ("Ticket", badge 2); the offer's first badge is the card.
        val subscription = addSubscription(rider.accountId, rider.email, offerId = 3, badgeId = 2)
        val wizard = openChangeBadge(app)

        wizard.nextFromBadgeStep()
        // The address is typed in before its validate button is clicked, since that click submits
        // what the step holds.
        fillAddress(wizard.step(R.id.deliveryAddressStep)!!, "2 Rue du Fort", "1111", "Luxembourg")
        wizard.step(R.id.deliveryAddressStep)!!.findViewById<Button>(R.id.validateDeliveryAddressButton).performClick()
        // A lambda, because the payment step's view exists only once the wizard reaches it.
        val payment = { wizard.step(R.id.paymentStep)?.findViewById<Button>(R.id.validateStep5Button) }
        // Waits up to 20,000 for the payment step to be current and for its payment-method button
        // to have text, which shows that the step has finished loading.
        idleUntil(20_000) { wizard.binding.stepperView.currentStepId == R.id.paymentStep &&
            wizard.step(R.id.paymentStep)!!.findViewById<Button>(R.id.addOrChangePaymentMethod).text.isNotEmpty() }
        // The badge's reedit amount is what is paid.
        assertTrue(payment()!!.text.toString(), payment()!!.text.contains("5.00"))

        // The opt-in box is ticked before the pay button is clicked.
        wizard.step(R.id.paymentStep)!!.findViewById<CheckBox>(R.id.optInSystemCheckbox).isChecked = true
        payment()!!.performClick()
        idleUntil(20_000) { wizard.binding.stepperView.currentStepId == R.id.doneStep }
        // The last process recorded for the rider is of type CHANGE_BADGE.
        assertEquals("CHANGE_BADGE", state().processes(rider.accountId).last().path("type").asText())
        // Read from the node that addSubscription returned: 1, the offer's first badge (the card),
        // now stands where badge 2 was.
        assertEquals(1L, subscription.path("badgeId").asLong())
    }

    companion object {
        /** The view of the wizard step [id] (the steps' fragments stand in the activity's manager). */
        fun ChangeBadgeActivity.step(id: Int): View? = supportFragmentManager.findFragmentById(id)?.view

        /**
         * Self-care's change of support for the rider's only subscription, its change-card button
         * tapped: the change-badge wizard it starts, once its badge step is there.
         */
        fun openChangeBadge(app: Application): ChangeBadgeActivity {
            // The LOAD_ACTION extra carries the navigation action, so the list opens on its
            // change-of-support screen.
            val support = Robolectric.buildActivity(SelfCareListActivity::class.java,
                Intent(app, SelfCareListActivity::class.java).putExtra("LOAD_ACTION", R.id.action_selfcare_list_to_change_support)).setup().get()
            idleUntil { support.findViewById<View>(R.id.changeCardButton)?.isShown == true }
            support.findViewById<View>(R.id.changeCardButton).performClick()
            // peek leaves the intent in the queue, so the next line can take it with
            // nextStartedActivity.
            idleUntil { shadowOf(support).peekNextStartedActivity() != null }
            val wizard = Robolectric.buildActivity(ChangeBadgeActivity::class.java, shadowOf(support).nextStartedActivity).setup().get()
            // The wizard is returned only once the badge step's validate button exists.
            idleUntil { wizard.step(R.id.badgeStep)?.findViewById<View>(R.id.validateStep3Button) != null }
            return wizard
        }

        /** The badge step's next, with the badge it shows first: on to the delivery address. */
        fun ChangeBadgeActivity.nextFromBadgeStep() {
            // Waits for the badge step's lifecycle to reach SHOWN, so the click lands on a step
            // that is on screen.
            idleUntil { binding.stepperView.findStep(R.id.badgeStep).lifecycle.state == com.telmerio.vls.widget.stepper.StepLifecycle.State.SHOWN }
            step(R.id.badgeStep)!!.findViewById<Button>(R.id.validateStep3Button).performClick()
            // Returns only when the address step is current and its validate button exists, ready
            // for fillAddress.
            idleUntil { binding.stepperView.currentStepId == R.id.deliveryAddressStep &&
                step(R.id.deliveryAddressStep)?.findViewById<View>(R.id.validateDeliveryAddressButton) != null }
        }

        /**
         * Types through each InputText's inner EditText; the caller clicks the step's validate
         * button afterwards.
         */
        fun fillAddress(step: View, street: String, zipCode: String, city: String) {
            step.findViewById<InputText>(R.id.streetInput).getEditText().setText(street)
            step.findViewById<InputText>(R.id.zipCodeInput).getEditText().setText(zipCode)
            step.findViewById<InputText>(R.id.cityInput).getEditText().setText(city)
        }
    }
}
