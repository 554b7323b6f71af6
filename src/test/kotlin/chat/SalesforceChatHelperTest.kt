/*
 * Calls SalesforceChatHelper.startSession on a Robolectric activity and checks, through
 * ShadowDialog, whether a dialog was shown. With a button id and a context but no agent available,
 * the dialog's message view holds the no_agent_available text. When either the button id or the
 * context is missing, no dialog appears at all.
 */
package chat

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Starting a live chat: the agent check and the cases where nothing is started. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalesforceChatHelperTest {

    /**
     * A fully set-up activity, created, started and resumed, so a dialog can be shown from it.
     */
    private fun activity(): AppCompatActivity {
        return Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun withoutAvailableAgentsTheUserIsToldSo() {
        val activity = activity()

        SalesforceChatHelper.startSession(activity, "chat-button", "user@example.com", UUID.randomUUID())

        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<android.widget.TextView>(R.id.message)
        assertEquals(activity.getString(R.string.no_agent_available), message.text.toString())
    }

    @Test
    fun nothingStartsWithoutAButtonIdOrAContext() {
        SalesforceChatHelper.startSession(activity(), null, null, null)
        SalesforceChatHelper.startSession(null, "chat-button", null, null)

        assertNull(ShadowDialog.getLatestDialog())
    }
}
