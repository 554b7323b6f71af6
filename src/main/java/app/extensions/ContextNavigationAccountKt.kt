/*
 * Starts the sign-up screen from any Context with an optional email extra. From an Activity it
 * records the first screen of the chain as the source, asks for a result unless forResult is
 * false, and plays the sign-in transition. From any other context it only starts the screen.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.vls.app.signup.SignUpActivity
import com.telmerio.vls.luxembourg.R

// Starts sign-up and the account screens (moved out of ContextNavigationKt.kt, so each part's screens build on their own).

fun Context.startSignUpActivity(email : String? = null, forResult : Boolean = true){
    val intent = Intent(this, SignUpActivity::class.java)
    // The email is put on the intent even when it is the default null.
    intent.putEmail(email)
    // Result requests, source tracking and transitions need an Activity; a plain context only
    // starts the screen.
    if (this is Activity) {
        // Keeps the first screen in a chain as the source, forwarding the current one's source if
        // it has one, or else using itself.
        intent.putSourceClass(this.intent.getSourceClass() ?: this::class.java)
        if (forResult)
            // Request code 10004 identifies sign-up results in onActivityResult.
            this.startActivityForResult(intent, 10004)
        else
            startActivity(intent)

        // Runs straight after the start so that the custom animation replaces the default one.
        this.overridePendingTransition(R.transition.signin_activity_enter, R.transition.signin_activity_exit)
    } else {
        // A plain context cannot receive a result, so forResult has no effect on this path.
        startActivity(intent)
    }
}
