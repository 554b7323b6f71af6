/*
 * UI tests drive the real account screens under Robolectric with a signed-in RiderSession. They
 * open AccountFragment from the drawer, touch switches or type into InputText fields, and poll
 * with idleUntil until the screen or the server shows the change. Server state is seeded and read
 * through the reflective state(), and account() fetches the rider's account through AccountApi.
 * The currency reward configuration is built in a field so tearDown can remove that same node from
 * the server's list. openEdit, type and save must be called in that order: open the screen, fill
 * the fields, then press done.
 */
package com.telmerio.vls.app.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.data.StandInNetwork
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telmerio.cyclocity.vls.core.widget.InputText
import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog
import com.telmerio.vls.app.account.edit.AccountEditActivity
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration
import java.util.UUID
import api.AccountService as AccountApi

/**
 * The rider's own settings from the account home: the preferences dialog (its menu's settings
 * entry; the opt-in and, where the contract values points as currency, the auto-spend switch) and
 * the profile's edit screen (its header; address and phone number, a phone number that is not one
 * refused before anything is sent), each saved on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: RiderSession
    /**
     * Filled only by the preferences test; tearDown removes it from the server's configurations so
     * later tests run without it.
     */
    private val currency = ObjectMapper().createObjectNode()

    @Before
    fun setUp() {
        // prepare runs before a session is built and signed in; the signed-in rider supplies
        // accountId and network to every test.
        RiderSession.prepare(app)
        rider = RiderSession(app).signIn()
    }

    @After
    fun tearDown() {
        configurations().remove(currency)
    }

    @Test
    fun thePreferencesSwitchesAreSavedOnTheServer() {
        // A VALUATION configuration on the rider's contract; the test then waits for
        // useBonusSwitch to show, which it does once this configuration exists.
        currency.put("id", UUID.randomUUID().toString()).put("contractName", rider.network.behavior.contractName)
            .put("name", "CURRENCY").put("type", "VALUATION").put("i18nKey", "currency").put("enable", true).put("reward", 1)
        state().addRewardConfiguration(currency)
        state().setRewardBalance(rider.accountId, 30)
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        // The text reads "30" only after the home has loaded the seeded balance, so the settings
        // open on loaded data.
        idleUntil { home.requireView().findViewById<TextView>(R.id.rewardsEarnedPointsTextView).text.toString() == "30" }

        home.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        // Re-queried on each use because the dialog fragment is added asynchronously and may still
        // be missing.
        val dialog = { home.requireActivity().supportFragmentManager.findFragmentByTag("PreferencesDialog") as PreferencesDialog? }
        idleUntil { dialog()?.view?.findViewById<View>(R.id.useBonusSwitch)?.isShown == true }
        RiderSession.touchAtCentre(dialog()!!.requireView().findViewById<SwitchCompat>(R.id.optInSystemSwitch))
        // the rider waits for the loading pop-up of the saved opt-in to go before the next touch
        idleUntil { account().optInSystem?.name == "ACTIVATED" && ShadowDialog.getLatestDialog()?.isShowing == false }
        RiderSession.touchAtCentre(dialog()!!.requireView().findViewById<SwitchCompat>(R.id.useBonusSwitch))
        // Returns once the server's reward record has autoSpend set by the second touch.
        idleUntil { state().reward(rider.accountId).path("autoSpend").asBoolean() }

        assertEquals("ACTIVATED", account().optInSystem?.name)
        assertEquals(true, state().reward(rider.accountId).path("autoSpend").asBoolean())
    }

    @Test
    fun theNotificationSwitchTakesItsOwnActiveColour() {
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        // A non-empty name means the account has loaded before the settings are opened.
        idleUntil { home.requireView().findViewById<TextView>(R.id.fullNameTextView).text.isNotEmpty() }
        home.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        val dialog = { home.requireActivity().supportFragmentManager.findFragmentByTag("PreferencesDialog") as PreferencesDialog? }
        idleUntil { dialog()?.view?.findViewById<View>(R.id.notificationSwitch)?.isShown == true }
        val notifications = dialog()!!.requireView().findViewById<SwitchCompat>(R.id.notificationSwitch)
        RiderSession.touchAtCentre(notifications)
        // Returns once the latest dialog has closed, so the switch state is read after the save
        // finishes.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }

        assertEquals(true, notifications.isChecked)
        assertEquals(app.getColor(R.color.colorControlActivated), notifications.currentTextColor)
    }

    @Test
    fun theEditScreenSavesTheAddressAndPhoneNumberOnTheServer() {
        val edit = openEdit()
        type(edit, R.id.streetInput to "12 rue de la Gare", R.id.zipCodeInput to "1611", R.id.cityInput to "Luxembourg",
            R.id.phoneInput to "621 123 456")
        save(edit)

        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString() }
        idleUntil { message() == app.getString(R.string.account_update_finish_message) }
        assertEquals(app.getString(R.string.account_update_finish_message), message())
        assertEquals(listOf("12 rue de la Gare", "1611", "Luxembourg"), account().let { listOf(it.address?.name, it.zipCode, it.city) })
        // Spaces are stripped and only the ending is compared, so the check holds whatever prefix
        // or spacing the server stores.
        assertEquals(true, account().phoneNumber!!.replace(" ", "").endsWith("621123456"))
    }

    @Test
    fun anInvalidPhoneNumberIsRefusedAndNothingSaved() {
        val edit = openEdit()
        type(edit, R.id.cityInput to "Luxembourg", R.id.phoneInput to "12")
        save(edit)

        // Asserted without waiting, so the refusal happens within the save call. The city stays
        // null on the server even though it was valid.
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        assertEquals(null, account().city)
    }

    /** The account home from the drawer, then its header: the edit screen once the (completed) profile shows. */
    private fun openEdit(): AccountEditActivity {
        // The completion is set before the home opens, so the header leads to the edit screen.
        state().setCompletion(rider.accountId, 1.0)
        val home = rider.openFromDrawer(R.id.nav_account) as AccountFragment
        home.requireView().findViewById<View>(R.id.accountHeaderLayout).performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(AccountEditActivity::class.java.name, started.component!!.className)
        // The captured intent is launched by hand; setup() runs the activity through create, start
        // and resume.
        val edit = Robolectric.buildActivity(AccountEditActivity::class.java, started).setup().get()
        idleUntil { edit.findViewById<TextView>(R.id.subtitle1TextView).text.toString() == rider.email }
        return edit
    }

    /** Typed, as the rider does: the screen turns to edit mode and offers its done action. */
    private fun type(edit: AccountEditActivity, vararg fields: Pair<Int, String>) {
        // Clearing earlier dialogs makes getLatestDialog refer only to dialogs raised after
        // typing, for example the refusal checked after an invalid save.
        ShadowDialog.reset()
        fields.forEach { (id, text) -> edit.findViewById<InputText>(id).getEditText().setText(text) }
        val done = { edit.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done) }
        // the action bar rebuilds its menu on the next frame
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() != null }
        assertEquals(true, done() != null)
    }

    private fun save(edit: AccountEditActivity) {
        // Triggers the done action through the toolbar menu, as the rider's tap would.
        edit.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
    }

    private fun state() = (StandInNetwork::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as StandInServer).state()

    /** The rider's account as the server holds it. */
    private fun account() = rider.network.retrofit.create(AccountApi::class.java)
        .getAccount(rider.network.behavior.contractName, rider.accountId).blockingFirst()

    @Suppress("UNCHECKED_CAST")
    private fun configurations() = state().javaClass.getDeclaredField("rewardConfigurations").apply { isAccessible = true }.get(state()) as MutableList<ObjectNode>
}
