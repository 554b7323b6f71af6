package privacy

import android.widget.TextView
import com.telmerio.vls.app.content.RiderSession
import com.telmerio.vls.app.content.RiderSession.Companion.idleUntil
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The privacy policy, from the account screen's menu (drawer, account, "data protection"): the
 * contract's text of that type comes from the server, shown in the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = RiderSession.prepare(app)

    @Test
    fun thePrivacyPolicyTextIsShown() {
        val account = RiderSession(app).signIn().openFromDrawer(R.id.nav_account)
        shadowOf(account.requireActivity()).clickMenuItem(R.id.action_change_data_protection)
        val dialog = { account.requireActivity().supportFragmentManager.findFragmentByTag("DataProtectionDialog") as PrivacyPolicyFragment? }
        val text = { dialog()?.view?.findViewById<TextView>(R.id.vContent)?.text?.toString().orEmpty() }
        idleUntil { text().contains("Vos données restent les vôtres.") }
        assertTrue(text(), text().contains("Vos données restent les vôtres."))
    }
}
