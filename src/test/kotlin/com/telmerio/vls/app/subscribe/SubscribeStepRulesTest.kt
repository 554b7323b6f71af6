/*
 * Tests the wizard's step rules against the StandInServer. Each test signs a rider in, sets that
 * account's server state (completion, paid, shops) and opens the wizard on a group's offers. It
 * then walks the steps with the SubscribeSession and ChangeBadgeTest helpers and asserts on button
 * states, shown prices and what the server recorded. Every wait is an idleUntil, so views that may
 * not exist yet are looked up through lambdas that are re-run after each pump. Server state
 * changed for one test, such as the shop list, is reset in a finally block, since the server is
 * shared.
 */
package com.telmerio.vls.app.subscribe

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.utils.Formatters
import androidx.core.content.ContextCompat
import java.io.File
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.selfcare.SelfCareAccountScreensTest.Companion.addSubscription
import com.telmerio.vls.app.subscribe.ChangeBadgeTest.Companion.fillAddress
import com.telmerio.vls.app.subscribe.ChangeBadgeTest.Companion.nextFromBadgeStep
import com.telmerio.vls.app.subscribe.ChangeBadgeTest.Companion.openChangeBadge
import com.telmerio.vls.app.subscribe.ChangeBadgeTest.Companion.step
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.idleUntil
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.state
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.stepView
import com.telmerio.vls.app.subscribe.SubscribeSession.Companion.payWithTheSavedCard
import com.telmerio.vls.luxembourg.R
import com.telmerio.vls.widget.stepper.StepLifecycle
import com.telmerio.vls.widget.stepper.StepperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rules the wizard's steps rest on: a promo code counts only when it is a code of a campaign
 * of the offer, and its reduction shows in the price and the basket; the delivery address may be
 * passed only with its street, zip code and city, and is saved on the account; a card collected in a
 * shop wants the shop chosen, which the subscription names; the proofs step wants every proof
 * attached (a proof's model downloaded beside).
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeStepRulesTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, ahead of any sign-in the test does.
        RiderSession.prepare(app)
    }

    @Test
    fun aPromoCodeCountsOnlyForACampaignOfTheOffer() {
        val wizard = SubscribeSession(app).signIn().openWizard()
        val stepper = wizard.findViewById<StepperView>(R.id.stepper_view)
        // The offer step has to be SHOWN before its validate button is pressed.
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        wizard.stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        val payment = { wizard.stepView(R.id.paymentStep) }
        // The label holding 2.00 means the ticket's price has come from the server; the later
        // prices are compared against this one.
        idleUntil(20_000) { stepper.currentStepId == R.id.paymentStep &&
            payment()!!.findViewById<Button>(R.id.validateStep5Button).text.contains("2.00") }
        // The ticket's offer has campaigns: the promo code field is there.
        assertEquals(View.VISIBLE, payment()!!.findViewById<View>(R.id.promoCodeLayout).visibility)
        val code = payment()!!.findViewById<InputText>(R.id.promoCodeInput)

        // A code of no campaign: refused, the price stays.
        code.getEditText().setText("NOPE")
        // The code is sent by touching the field's action button once it has been scrolled into
        // view.
        RiderSession.touchScrolledTo(code.findViewById(R.id.actionButton))
        // The refusal shows only after the server has answered, hence the wait.
        idleUntil { payment()!!.findViewById<View>(R.id.promoCodeInvalidTextView).visibility == View.VISIBLE }
        assertTrue(payment()!!.findViewById<Button>(R.id.validateStep5Button).text.contains("2.00"))

        // The campaign's code: its 10 % off the €2.00 ticket.
        code.getEditText().setText("RENTREE10")
        RiderSession.touchScrolledTo(code.findViewById(R.id.actionButton))
        idleUntil { payment()!!.findViewById<View>(R.id.promoCodeValidTextView).visibility == View.VISIBLE }
        assertEquals(View.GONE, payment()!!.findViewById<View>(R.id.promoCodeInvalidTextView).visibility)
        // 10 % of 2.00 is 0.20, so the button shows 2.00 − 0.20 = 1.80.
        assertTrue(payment()!!.findViewById<Button>(R.id.validateStep5Button).text.contains("1.80"))

        // The basket names the campaign's rate beside the reduction.
        shadowOf(wizard).clickMenuItem(R.id.action_subscribe_basket)
        // The basket opens as a dialog, taken here as the latest dialog Robolectric saw.
        val basket = ShadowDialog.getLatestDialog() as Dialog
        // The app's own currency formatter builds the expected amount, so expected and shown text
        // come from the same formatting; -0.2 is 1.80 minus 2.00.
        val reduction = Formatters.DisplayFormatters.formatCurrency(-0.2)
        // The basket writes its lines after it opens; the percent sign shows the rate has been
        // written.
        idleUntil { basket.findViewById<TextView>(R.id.promoCodePriceTextView).text.contains("%") }
        // The rate 10.0 and the formatted -0.2 make up the argument of the reduction string.
        assertEquals(app.getString(R.string.reduction, "10.0 % / $reduction"),
            basket.findViewById<TextView>(R.id.promoCodePriceTextView).text.toString())
        assertEquals(Formatters.DisplayFormatters.formatCurrency(1.8), basket.findViewById<TextView>(R.id.offerPriceTextView).text.toString())
        // Nothing else closes the basket: a touch on its close button does.
        RiderSession.touchAtCentre(basket.findViewById(R.id.closeButton))
        // isShowing being false after the touch shows the close button dismissed the dialog.
        assertFalse(basket.isShowing)
    }

    @Test
    fun theDeliveryAddressWantsItsStreetZipCodeAndCityAndIsSavedOnTheAccount() {
        // openChangeBadge is given only the app, not this rider.
        val rider = RiderSession(app).signIn()
        state().setPaid(rider.accountId, true)
        state().setCompletion(rider.accountId, 1.0)
        addSubscription(rider.accountId, rider.email, offerId = 3, badgeId = 2)
        val wizard = openChangeBadge(app)
        wizard.nextFromBadgeStep()
        val address = wizard.step(R.id.deliveryAddressStep)!!
        val next = address.findViewById<Button>(R.id.validateDeliveryAddressButton)

        // Each of the three fields is left blank in turn, and next must stay disabled each time;
        // only with all three filled does it turn on.
        fillAddress(address, "2 Rue du Fort", "", "Luxembourg")
        assertFalse(next.isEnabled)
        fillAddress(address, "", "1111", "Luxembourg")
        assertFalse(next.isEnabled)
        fillAddress(address, "2 Rue du Fort", "1111", "")
        assertFalse(next.isEnabled)
        fillAddress(address, "2 Rue du Fort", "1111", "Luxembourg")
        assertTrue(next.isEnabled)

        next.performClick()
        // The account is read from the server only once the wizard has moved on to the payment
        // step.
        idleUntil(20_000) { wizard.binding.stepperView.currentStepId == R.id.paymentStep }
        // accountByEmail is private in State, so it is reached by reflection; it returns the
        // rider's account as a Jackson ObjectNode.
        val account = state().javaClass.getDeclaredMethod("accountByEmail", String::class.java)
            .apply { isAccessible = true }.invoke(state(), rider.email) as ObjectNode
        // Street and zip code are compared as one pair, so a failure shows both; the street is
        // stored as the address's name.
        assertEquals("2 Rue du Fort" to "1111", account.path("address").path("name").asText() to account.path("zipCode").asText())
    }

    /**
     * The long-term rental's wizard to its delivery step, its card chosen on the supplement page,
     * the delivery [title] tapped and, once the step it asks for ([next]) is there, its next pressed.
     */
    private fun SubscribeActivity.deliverCard(title: String, next: Int): StepperView {
        val stepper = findViewById<StepperView>(R.id.stepper_view)
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        // Re-run on each call, because the supplement fragment exists only once the stepper has
        // reached it.
        val supplement = { supportFragmentManager.fragments.filterIsInstance<SupplementStepFragment>().firstOrNull()?.view }
        // The supplement list is expected to hold exactly one row, the card that is tapped next.
        idleUntil { supplement()?.findViewById<RecyclerView>(R.id.itemsRecyclerView)?.childCount == 1 }
        supplement()!!.findViewById<RecyclerView>(R.id.itemsRecyclerView).getChildAt(0).performClick()
        // The card chosen, its delivery page is there.
        idleUntil { stepView(R.id.deliveryStep) != null }
        supplement()!!.findViewById<Button>(R.id.validateSupplementStepButton).performClick()

        val deliveries = { stepView(R.id.deliveryStep)?.findViewById<RecyclerView>(R.id.deliveryRecyclerView) }
        // (the list holds its empty row until the deliveries come)
        val row = { deliveries()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text == title } }
        // The delivery row is searched among the rows attached at that moment, matched on its
        // exact title.
        idleUntil { stepper.currentStepId == R.id.deliveryStep && row() != null }
        row()!!.performClick()
        // Tapping a delivery makes the step it leads to appear. Next is pressed only once that
        // step is there, so the stepper has a step to move to.
        idleUntil { stepView(next) != null }
        stepView(R.id.deliveryStep)!!.findViewById<Button>(R.id.validateStepDeliveryButton).performClick()
        // The stepper is returned so callers can wait on its current step.
        return stepper
    }

    /**
     * The group whose offers the two delivery tests open.
     */
    private val longTermRental = Grouping(13, "luxembourg", "Location longue duree", null, emptyList(), listOf(4L), 4)

    @Test
    fun aCardDeliveredHomeIsPricedWithItsDelivery() {
        val session = SubscribeSession(app).signIn()
        state().setCompletion(session.accountId, 1.0)
        val wizard = session.openWizard(longTermRental)
        // Home delivery leads to the address step, which is then filled in full so it can be
        // passed.
        val stepper = wizard.deliverCard(app.getString(R.string.subscribe_delivery_home), R.id.deliveryAddressStep)
        idleUntil { stepper.currentStepId == R.id.deliveryAddressStep }
        fillAddress(wizard.stepView(R.id.deliveryAddressStep)!!, "2 Rue du Fort", "1111", "Luxembourg")
        wizard.stepView(R.id.deliveryAddressStep)!!.findViewById<Button>(R.id.validateDeliveryAddressButton).performClick()

        // The €24 rental, its €10 card and the card's €5 delivery.
        val pay = { wizard.stepView(R.id.paymentStep)?.findViewById<Button>(R.id.validateStep5Button)?.text?.toString() ?: "" }
        // (the button shows its layout text until the price has come)
        idleUntil(20_000) { stepper.currentStepId == R.id.paymentStep && pay().contains("39.00") }
        // The label is also passed as the failure message, so a failure shows the price actually
        // displayed.
        assertTrue(pay(), pay().contains("39.00"))
    }

    @Test
    fun aCardCollectedInAShopWantsTheShopChosen() {
        val session = SubscribeSession(app).signIn()
        state().setCompletion(session.accountId, 1.0)
        state().setPaid(session.accountId, true)
        // Two open shops are put on the server for this test only; shop() records their ids in
        // shopIds.
        state().setShops(listOf(shop("Vel'Oh Gare", "1 Rue de la Gare"), shop("Vel'Oh Kirchberg", "5 Avenue JFK")))
        // The shop list lives on the shared server, so it is cleared even when an assertion fails;
        // otherwise later tests would see these shops.
        try {
            val wizard = session.openWizard(longTermRental)
            val stepper = wizard.deliverCard(app.getString(R.string.subscribe_delivery_shop), R.id.shopsStep)

            // The shops of the contract: next stays off until one is chosen.
            val shops = { wizard.stepView(R.id.shopsStep)?.findViewById<RecyclerView>(R.id.chooseShopRecyclerView) }
            // Rows are matched on the start of their info text.
            val row = { name: String -> shops()?.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.shopInfoText)?.text?.startsWith(name) == true } }
            // The adapter's count, not the rows attached, shows that both shops have come from the
            // server.
            idleUntil { stepper.currentStepId == R.id.shopsStep && shops()?.adapter?.itemCount == 2 }
            // Compared by entry name, so a failure names the steps instead of showing raw ids.
            assertEquals(app.resources.getResourceEntryName(R.id.shopsStep), app.resources.getResourceEntryName(stepper.currentStepId))
            assertEquals(2, shops()!!.adapter!!.itemCount)
            val next = wizard.stepView(R.id.shopsStep)!!.findViewById<Button>(R.id.validateShopButton)
            assertFalse(next.isEnabled)
            // The rider scrolls the list to the shop wanted.
            for (position in 0 until 2) {
                // Only attached rows can be clicked, so the list is scrolled to each position in
                // turn. Each wait is capped at 1 s and simply runs out if the row is not there
                // yet.
                shops()!!.scrollToPosition(position)
                idleUntil(1_000) { row("Vel'Oh Kirchberg") != null }
            }
            row("Vel'Oh Kirchberg")!!.performClick()
            assertTrue(next.isEnabled)
            next.performClick()

            // Paid: the subscription process names the shop chosen.
            wizard.payWithTheSavedCard()
            // The last process recorded for the rider comes from this payment; its deliveryShopId
            // must end with the id given to the chosen shop.
            val process = state().processes(session.accountId).last()
            assertTrue(process.path("parameters").path("deliveryShopId").asText().endsWith(shopIds.getValue("Vel'Oh Kirchberg")))
        } finally {
            state().setShops(emptyList())
        }
    }

    @Test
    fun theProofsStepWantsEveryProofAttached() {
        val session = SubscribeSession(app).signIn()
        state().setCompletion(session.accountId, 1.0)
        state().setPaid(session.accountId, true)
        // Granted before the wizard opens, so the proof actions run with camera and image reading
        // already allowed.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_MEDIA_IMAGES)
        // The student offer asks for two proofs, the second with a model to fill in.
        val wizard = session.openWizard(Grouping(14, "luxembourg", "Etudiants", null, emptyList(), listOf(5L), 5))
        val stepper = wizard.findViewById<StepperView>(R.id.stepper_view)
        idleUntil { stepper.findStep(R.id.offerStep).lifecycle.state == StepLifecycle.State.SHOWN }
        wizard.stepView(R.id.offerStep)!!.findViewById<Button>(R.id.validateStep1Button).performClick()
        // R.id.draraVex is the step whose view holds the proofs list.
        val proofs = { wizard.stepView(R.id.draraVex)?.findViewById<RecyclerView>(R.id.proofsListView) }
        val shown = { position: Int -> proofs()?.findViewHolderForAdapterPosition(position)?.itemView }
        // A proof's row, the list scrolled to it as the rider does.
        val proof = { position: Int -> proofs()!!.scrollToPosition(position); idleUntil { shown(position) != null }; shown(position) }
        // Both proofs must be in the adapter before any row is used.
        idleUntil { stepper.currentStepId == R.id.draraVex && proofs()?.adapter?.itemCount == 2 }
        assertEquals(app.resources.getResourceEntryName(R.id.draraVex), app.resources.getResourceEntryName(stepper.currentStepId))
        assertEquals(2, proofs()!!.adapter!!.itemCount)
        val next = wizard.stepView(R.id.draraVex)!!.findViewById<Button>(R.id.validateStep2Button)
        // With no proof attached yet, next is off.
        assertFalse(next.isEnabled)

        // The model of the second proof, from the server.
        proof(1)!!.findViewById<View>(R.id.modelButton).performClick()
        // The model is expected in the first external cache dir, or in the internal cache dir when
        // the array is empty.
        val model = File(ContextCompat.getExternalCacheDirs(app).firstOrNull() ?: app.cacheDir, "proof-52.pdf")
        // A length above 0 shows the download has been written.
        idleUntil { model.length() > 0 }
        assertTrue(model.readText().contains("Model of the proof Certificat de scolarite"))

        // Each proof attached from the file picker and sent: next only once both are there.
        for ((row, name) in listOf(0 to "student-card.jpg", 1 to "certificate.jpg")) {
            // A small text file is written for each proof; its file Uri is returned as the
            // picker's result.
            val file = File(app.cacheDir, name).apply { writeText("scan of $name") }
            proof(row)!!.findViewById<View>(R.id.attachButton).performClick()
            // The attach button starts a picker for a result, and Robolectric records it.
            // receiveResult then hands back RESULT_OK with the file's Uri, as if the rider had
            // picked it.
            val picker = shadowOf(wizard).nextStartedActivityForResult
            shadowOf(wizard).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(file)))
            idleUntil { shown(row)?.findViewById<View>(R.id.attachmentLayout)?.visibility == View.VISIBLE }
            // After row 0 only one proof is attached and next stays off; after row 1 both are, and
            // next turns on.
            assertEquals(row == 1, next.isEnabled)
        }
        next.performClick()
        wizard.payWithTheSavedCard()
        // proofIds is a comma-separated list, so two entries mean both proofs were sent with the
        // subscription.
        assertEquals(2, state().processes(session.accountId).last().path("parameters").path("proofIds").asText().split(",").size)
    }

    /**
     * Filled by shop() as shops are built, and read after payment to find the chosen shop's id.
     * JUnit makes a new test instance for each test, so the map starts empty each time.
     */
    private val shopIds = mutableMapOf<String, String>()

    /** A shop of the contract, open, in the API's JSON shape. */
    private fun shop(name: String, street: String): ObjectNode {
        // A random id for each shop, recorded under its name; two shops with the same name would
        // leave only the later id in shopIds.
        val id = java.util.UUID.randomUUID().toString().also { shopIds[name] = it }
        val shop = com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("id", id)
            .put("contractName", "luxembourg").put("name", name).put("status", "OPEN")
        // All shops get the same zip code and city; only the street differs between them.
        shop.putObject("address").put("street", street).putNull("complement").put("zipCode", "1611")
            .put("city", "Luxembourg").put("country", "LU")
        // Hours and services are sent as empty arrays, so both keys are present in the shop's
        // JSON.
        shop.putArray("businessHours")
        shop.putArray("services")
        return shop
    }
}
