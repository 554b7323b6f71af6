/*
 * Starts the complete-account screen from any Context. From an Activity it forwards the chain's
 * source, asks for a result by default and plays the sign-in transition; any other context just
 * starts the screen.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.vls.app.account.complete.CompleteAccountActivity
import com.telmerio.vls.luxembourg.R

// Starts the complete-account screen (split from ContextNavigationAccountKt.kt, so each account screen builds on its own).

fun Context.startCompleteAccountActivity(forResult : Boolean = true){
    val intent = Intent(this, CompleteAccountActivity::class.java)
    if (this is Activity) {
        // As with sign-up, the first screen of a chain stays the recorded source, and the current
        // screen is used only when none was forwarded.
        intent.putSourceClass(this.intent.getSourceClass() ?: this::class.java)
        if (forResult)
            // Request code 10003 identifies complete-account results.
            this.startActivityForResult(intent, 10003)
        else
            startActivity(intent)

        // The transition is played whether or not a result was requested.
        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        // forResult is ignored here because a non-activity context cannot receive a result.
        startActivity(intent)
    }
}
