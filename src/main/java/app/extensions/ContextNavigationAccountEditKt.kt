/*
 * Starts the delete-account and change-mail screens from any Context, without asking for a result
 * or playing a custom transition.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.extensions2.getSourceClass
import app.extensions2.putSourceClass
import com.telmerio.vls.app.account.changeMail.ChangeMailActivity
import com.telmerio.vls.app.account.delete.DeleteAccountActivity

// Starts the change-mail and delete-account screens (split from ContextNavigationAccountKt.kt).

fun Context.startDeleteAccountActivity(){
    // The delete-account screen gets no extras.
    val intent = Intent(this, DeleteAccountActivity::class.java)
    startActivity(intent)
}

fun Context.startChangeMailActivity(){
    val intent = Intent(this, ChangeMailActivity::class.java)
    // The source extra is only set when the caller is an Activity; other contexts start the screen
    // without it.
    if (this is Activity) {
        // Unlike sign-up, records the immediate caller and not any forwarded source.
        intent.putSourceClass(this::class.java)
    }
    startActivity(intent)
}
