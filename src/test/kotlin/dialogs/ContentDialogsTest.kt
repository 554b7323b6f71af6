/*
 * Checks two dialogs shown over a bare AppCompatActivity under a plain Application. It checks the
 * text each dialog formats from string resources and the VLSDialog.Action its result listener
 * receives when a button is clicked. Every click is followed by an idle of the main looper, so
 * listener calls and dismissals posted there have run before the asserts.
 */
package dialogs

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.luxembourg.R
import dialogs2.LocationPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The small pop-ups: what they say and which answer they report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDialogsTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun locationPermissionDialogReportsTheAnswerAndCloses() {
        val answers = mutableListOf<VLSDialog.Action>()
        // The listener's second argument is ignored; only actions are collected, so a report made
        // twice would show as two entries.
        val dialog = LocationPermissionDialog(activity).apply { setResultListener { action, _ -> answers += action } }
        dialog.show()

        // The expected text is built from the same resources, with the app name filled into the
        // location message, so the check holds in any locale.
        assertEquals(activity.getString(R.string.permission_location_dialog_message, activity.getString(R.string.app_name)),
            dialog.findViewById<TextView>(R.id.DIALOG_OK).text.toString())
        dialog.findViewById<Button>(R.id.DIALOG_CANCEL).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(VLSDialog.Action.CANCEL), answers)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noSubscriptionDialogNamesWhatTheSubscriptionIsFor() {
        // Both dialogs are shown at once; each is queried through its own findViewById, so the
        // later one does not hide the earlier one's views.
        val park = NoSubscriptionDialog(activity, UserEvent.OPEN_PARK).apply { show() }
        val bike = NoSubscriptionDialog(activity, UserEvent.FREE_BIKE).apply { show() }

        // OPEN_PARK selects the park message filled with park_product_name; FREE_BIKE selects the
        // bike message filled with product_name.
        assertEquals(activity.getString(R.string.you_need_subscription_to_open_park, activity.getString(R.string.park_product_name)),
            park.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(activity.getString(R.string.you_need_subscription_to_get_bicycle, activity.getString(R.string.product_name)),
            bike.findViewById<TextView>(R.id.message).text.toString())

        val answers = mutableListOf<VLSDialog.Action>()
        // The listener is set after show(), and the click still reaches it.
        bike.setResultListener { action, _ -> answers += action }
        bike.findViewById<Button>(R.id.noSubscriptionOkButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(VLSDialog.Action.OK), answers)
    }
}
