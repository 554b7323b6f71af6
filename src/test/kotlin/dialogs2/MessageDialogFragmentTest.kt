package dialogs2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.vls.luxembourg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ride pop-up of the map and self-care screens, as they use it: shown with a progress message
 * under the "MagicFragment" tag and bound at once, then bound again with the result and a
 * countdown, which closes it and tells the listener whether the screen should close too.
 */
@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = screen.get()

    @Test
    fun theResultCountsDownThenCloses() {
        val closed = mutableListOf<Boolean>()
        val dialog = MessageDialogFragment { closed += it }
        dialog.show(activity.supportFragmentManager, "MagicFragment")
        dialog.bindOptions(DialogOptions.Builder().setMessage("Unlocking").setColor(R.color.colorTertiary).enableProgress().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.binding.progressBar.visibility)
        assertEquals(View.GONE, dialog.binding.skipButton.visibility)

        (activity.supportFragmentManager.findFragmentByTag("MagicFragment") as MessageDialogFragment).bindOptions(
            DialogOptions.Builder().setMessage("Unlocked").setCountDown(5, 5).enableSkip().setDismissFinishActivity(true).build())
        assertEquals("Unlocked", dialog.binding.messageTextView.text.toString())
        assertEquals(View.INVISIBLE, dialog.binding.progressBar.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("3", dialog.binding.root.findViewById<TextView>(R.id.countDownTextView).text.toString())
        assertTrue(closed.isEmpty())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(dialog.isAdded)
        assertEquals(listOf(true), closed)
    }

    @Test
    fun aCountdownThatEndsWhileTheAppIsInTheBackgroundStillCloses() {
        val closed = mutableListOf<Boolean>()
        val dialog = MessageDialogFragment { closed += it }
        dialog.show(activity.supportFragmentManager, "MagicFragment")
        dialog.bindOptions(DialogOptions.Builder().setMessage("Unlocked").setCountDown(3, 3).build())
        // the rider leaves the app before the countdown ends
        screen.pause().stop()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(false), closed)
    }
}
