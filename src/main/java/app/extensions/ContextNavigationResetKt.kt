/*
 * Starts the reset-password screen with optional email and contract extras.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.vls.app.ResetPasswordActivity

// Starts the reset-password screen (split from ContextNavigationAccountKt.kt).

fun Context.startResetPasswordActivity(email : String? = null, contract : String? = null){
    val intent = Intent(this, ResetPasswordActivity::class.java)
    if (this is Activity) {
        // Records the direct caller rather than a forwarded source, the same way change-mail does.
        intent.putSourceClass(this::class.java)
    }
    // Both extras are put even when they are the default null.
    intent.putEmail(email)
    intent.putContract(contract)
    startActivity(intent)
}
