/*
 * Robolectric screen tests that sign a rider in, open the account screen from the drawer and click
 * a menu item, then wait for text in the dialog that opens. The dialog and its text are wrapped in
 * lambdas, so each poll of idleUntil looks them up again. Until the fragment is shown they give an
 * empty string. The final assertion repeats the check, with the displayed text as its message.
 */
package privacy

import android.widget.TextView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import legal.LegalDisclaimerDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The privacy policy, from the account screen's menu (drawer, account, "data protection"): the
 * contract's text of that type comes from the server, shown in the dialog. The legal notice, from
 * the same menu, shows with the app's own names in place of the text's placeholders.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyScreenTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun thePrivacyPolicyTextIsShown() {
        val account = RiderSession(app).signIn().openFromDrawer(R.id.nav_account)
        shadowOf(account.requireActivity()).clickMenuItem(R.id.action_change_data_protection)
        // A lambda, not a value: the fragment can only be found by its tag once it is shown, so it
        // is looked up on every call.
        val dialog = { account.requireActivity().supportFragmentManager.findFragmentByTag("DataProtectionDialog") as PrivacyPolicyFragment? }
        // Gives an empty string rather than null while the dialog or its view is missing, so
        // contains() can be polled before the text appears.
        val text = { dialog()?.view?.findViewById<TextView>(R.id.vContent)?.text?.toString().orEmpty() }
        idleUntil { text().contains("Vos données restent les vôtres.") }
        // The text itself is the failure message, so a failure shows what was actually displayed.
        assertTrue(text(), text().contains("Vos données restent les vôtres."))
    }

    @Test
    fun theLegalNoticeNamesTheProductAndItsOwner() {
        val account = RiderSession(app).signIn().openFromDrawer(R.id.nav_account)
        shadowOf(account.requireActivity()).clickMenuItem(R.id.action_change_legals)
        val dialog = { account.requireActivity().supportFragmentManager.findFragmentByTag("LegalDisclaimerDialog") as LegalDisclaimerDialog? }
        val text = { dialog()?.view?.findViewById<TextView>(R.id.vContent)?.text?.toString().orEmpty() }
        // Waits only on a prefix; the full sentence, with the placeholders filled in, is checked
        // next.
        idleUntil { text().contains("Service de vélos") }
        // The expected names come from the app's own string resources, so the check holds whatever
        // this build calls the product and its owner.
        assertTrue(text(), text().contains("Service de vélos en libre-service ${app.getString(R.string.product_name)} de ${app.getString(R.string.contract_owner)}."))
    }
}
