/*
 * Casts an Activity to EmailSendActivity; any other activity type throws ClassCastException.
 */
package app.reclamation

import android.app.Activity
import com.telmerio.vls.app.reclamation.EmailSendActivity

object EmailSendActivityHelper {
    fun asEmailSendActivity(activity: Activity): EmailSendActivity {
        return activity as EmailSendActivity
    }
}
