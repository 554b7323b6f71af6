/*
 * Drives SubscribeActivity step by step under Robolectric against the server that StandInNetwork
 * starts, whose state the tests both set up (paid flag, completion) and read back (subscriptions,
 * processes). SubscribeSession signs in, opens the wizard and buys, and its companion supplies the
 * shared idleUntil, state and stepView helpers. Each test reaches the payment step through
 * nextFromOfferStep, or through the same click made inline. It then waits with idleUntil for what
 * the screen shows rather than for fixed delays. Finally it asserts both on the views and on the
 * server records the wizard left behind.
 */
package com.telmerio.vls.app.subscribe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import java.io.File
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmerio.vls.app.subscribe.step.error.SubscribeErrorActivity
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import android.webkit.WebView
import app.data.StandInNetwork
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.stepView
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The subscription wizard from the chosen offer to its end: the offer step's next goes on to the
 * payment step; a rider with a saved card pays and the wizard ends on its done step, a rider
 * without one adds a card on the card page, which the billing service refuses while unpaid, and
 * the card payment slides away to the payment's error page; an
 * offer's mandatory supplement has its own step that wants one of its items, each of which shows
 * its details; the payment step
 * downloads the terms of sale.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeWizardTest {

    /**
     * A getter rather than a stored value, so every use returns the application of the test that
     * is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test; initStorage takes the application, so it can only run once
        // Robolectric has built it, which holds inside @Before.
        StandInNetwork.startServer()
        StandInNetwork.initStorage(app)
    }

    /**
     * Returns the stepper already on the payment step, with the card button labelled. Tests whose
     * offer has a supplement step cannot use it, because it asserts that the payment step comes
     * directly after the offer step.
     */
    private fun SubscribeActivity.nextFromOfferStep(): StepperView {
        val stepper = findViewById<StepperView>(R.id.stepper_view)
        // The validate button is clicked only once the offer step's lifecycle reports SHOWN, so
        // the click lands on a step that is actually on screen.
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        // stepView gives null when the step has no view; the !! turns that into a test failure
        // here.
        stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        // the payment step shows once the account is loaded again: the card button names the card to add or change
        idleUntil(20_000) { stepper.currentStepId == R.id.paymentStep &&
            stepView(R.id.paymentStep)!!.findViewById<Button>(R.id.addOrChangePaymentMethod).text.isNotEmpty() }
        // Checked again after the wait, so a wait that ran out fails on a plain comparison of step
        // ids.
        assertEquals(R.id.paymentStep, stepper.currentStepId)
        return stepper
    }

    @Test
    fun aRiderWithASavedCardPaysAndTheWizardEnds() {
        val session = SubscribeSession(app).signIn()
        // A paid account is what gives this rider the saved card the wizard pays with; the refusal
        // test leaves it unset and so must add a card.
        state().setPaid(session.accountId, true)
        // buy runs the whole wizard from the offer to its done step.
        session.buy()
        // Exactly one subscription is recorded for the account, not zero and not a duplicate.
        assertEquals(1, state().subscriptions(session.accountId).size)
        // The partner opt-in box was left unticked.
        assertFalse(state().processes(session.accountId).last().path("parameters").path("optInPartner").asBoolean())
    }

    @Test
    fun aNewCardRefusedByTheBillingServiceWhileUnpaidEndsOnTheErrorPage() {
        val session = SubscribeSession(app).signIn()
        val wizard = session.openWizard()
        wizard.nextFromOfferStep()
        // A touch at the button's centre rather than performClick, so the button receives a real
        // touch event.
        RiderSession.touchAtCentre(wizard.stepView(R.id.paymentStep)!!.findViewById<Button>(R.id.addOrChangePaymentMethod))

        // The card payment slides in: the authorisation, then the card page the server names.
        val pay = wizard.supportFragmentManager.findFragmentById(R.id.payFragment)!!.childFragmentManager
        // The authorisation fragment sits in payFragment's child manager, so it is looked up
        // there. Its view stays null until the fragment is created, and the wait covers that gap.
        idleUntil { pay.findFragmentById(R.id.paymentAuthorization)?.view != null }
        val authorization = pay.findFragmentById(R.id.paymentAuthorization)!!.requireView()
        // Next waits for the consent box.
        assertFalse(authorization.findViewById<Button>(R.id.nextPaymentStep2Button).isEnabled)
        // Ticking the box is what enables next; the assert above checked that it starts disabled.
        authorization.findViewById<CheckBox>(R.id.authorizeCheckBox).isChecked = true
        authorization.findViewById<Button>(R.id.nextPaymentStep2Button).performClick()
        // A lambda rather than a value: the checkout fragment and its WebView appear only later,
        // so every call looks them up again.
        val web = { pay.findFragmentById(R.id.paymentFlexCheckoutStep)?.view?.findViewById<WebView>(R.id.webView) }
        // lastLoadedUrl stays null until the WebView loads something, so the wait ends on the
        // first page load.
        idleUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(web()!!).lastLoadedUrl.contains("/pay/checkout/"))

        // The card page sends the browser to the success address; registering the card is refused
        // and nothing is bought.
        shadowOf(web()!!).webViewClient.shouldOverrideUrlLoading(web()!!, app.getString(R.string.payment_success_url))
        // lastOrNull covers the moment before any process has been recorded for the account, when
        // the list is still empty.
        idleUntil { state().processes(session.accountId).lastOrNull()?.path("type")?.asText() == "REGISTER_PAYMENT_METHOD" }
        val registration = state().processes(session.accountId).last()
        // Type and status are compared as one pair, so a failure shows both values together.
        assertEquals("REGISTER_PAYMENT_METHOD" to "REFUSED", registration.path("type").asText() to registration.path("status").asText())
        assertTrue(state().subscriptions(session.accountId).isEmpty())

        // The card payment slides away (its MotionLayout transition, drawn frame after frame as on
        // a device) and hands the refusal on: the wizard gives way to the error page.
        val motion = wizard.binding.motionLayout
        // Bitmap.createBitmap refuses a zero width or height, so a MotionLayout that is not yet
        // measured still gets a 1×1 canvas to draw on.
        val frame = Canvas(Bitmap.createBitmap(maxOf(motion.width, 1), maxOf(motion.height, 1), Bitmap.Config.ARGB_8888))
        // nextStartedActivity removes each intent it returns, so every intent is kept here and
        // searched again on later rounds.
        val started = mutableListOf<Intent>()
        val error = { started.firstOrNull { it.component?.className == SubscribeErrorActivity::class.java.name } }
        // Each round draws one frame, drains every newly started intent (generateSequence stops at
        // the first null), and ends once the error activity is among them.
        idleUntil {
            motion.draw(frame)
            generateSequence { shadowOf(wizard).nextStartedActivity }.forEach { started += it }
            error() != null
        }
        assertTrue(wizard.isFinishing)
        // The error page the refusal asks for: the payment's.
        val page = Robolectric.buildActivity(SubscribeErrorActivity::class.java, error()).setup().get()
        assertEquals(app.getString(R.string.error_payment), page.findViewById<TextView>(R.id.subscribeErrorTextView).text.toString())
    }

    @Test
    fun aMandatorySupplementWantsOneOfItsItemsBeforeThePayment() {
        val session = SubscribeSession(app).signIn()
        state().setCompletion(session.accountId, 1.0)
        // Opened on SUBSCRIPTIONS instead of the default, whose offer has no supplement step.
        val wizard = session.openWizard(SubscribeSession.SUBSCRIPTIONS)
        val stepper = wizard.findViewById<StepperView>(R.id.stepper_view)
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        // The same click nextFromOfferStep makes, done inline because the next step here is the
        // supplement step, not the payment step.
        wizard.stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()

        // The offer's supplement has its own page, with its items.
        val page = { wizard.supportFragmentManager.fragments.filterIsInstance<SupplementStepFragment>().firstOrNull()?.view }
        val items = { page()?.findViewById<RecyclerView>(R.id.itemsRecyclerView) }
        // Both rows wait for their logo, which takes the description's place (the row changes its layout).
        idleUntil { items()?.let { list -> list.childCount == 2 && (0..1).all { list.getChildAt(it).findViewById<View>(R.id.imageView).isShown } } == true }
        assertEquals("Casque", page()!!.findViewById<TextView>(R.id.supplementStepTitle).text.toString())
        val next = page()!!.findViewById<Button>(R.id.validateSupplementStepButton)
        // Next stays disabled while no item is chosen.
        assertFalse(next.isEnabled)

        // An item's details, by a touch on its button (the list scrolled to it, as the rider does): its dialog, closed again.
        val details = items()!!.getChildAt(1).findViewById<View>(R.id.detailsButton)
        RiderSession.touchScrolledTo(details)
        // The latest dialog is the one the details touch just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Casque sport", dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        RiderSession.touchAtCentre(dialog.findViewById(R.id.closeButton))
        assertFalse(dialog.isShowing)

        // One item chosen: the step may pass and the price counts it (the basket shows it; the
        // payment step reads the price once, as it opens, so next waits for it as a rider would).
        items()!!.getChildAt(0).performClick()
        assertTrue(next.isEnabled)
        // basketBinding and its button can be null, and the chain gives false until the basket
        // shows the price.
        idleUntil { wizard.basketBinding?.button?.text?.contains("48") == true }
        next.performClick()
        idleUntil(20_000) { stepper.currentStepId == R.id.paymentStep &&
            wizard.stepView(R.id.paymentStep)!!.findViewById<Button>(R.id.validateStep5Button).text.contains("48") }
        assertEquals(R.id.paymentStep, stepper.currentStepId)
        // The wait only looked for "48"; here the price must also carry its two decimals.
        assertTrue(wizard.stepView(R.id.paymentStep)!!.findViewById<Button>(R.id.validateStep5Button).text.contains("48.00"))
    }

    @Test
    fun theTermsOfSaleAreDownloadedFromThePaymentStep() {
        val wizard = SubscribeSession(app).signIn().openWizard()
        wizard.nextFromOfferStep()
        // The click starts the download; the file then appears asynchronously, which the wait
        // below covers.
        wizard.stepView(R.id.paymentStep)!!.findViewById<View>(R.id.downloadCGAUTextView).performClick()

        // The valid terms of sale (VLS, version 1) from the server, in the cache, offered to a viewer.
        val terms = File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, "cgau-VLS-1.pdf")
        // File.length() is 0 for a missing file, so this one wait covers both "not yet created"
        // and "still empty".
        idleUntil { terms.length() > 0 }
        assertTrue(terms.readText().contains("Terms of sale VLS, version 1"))
    }
}
