/*
 * Opens a mail to the support address from resources through a chooser. ACTION_SENDTO with a
 * mailto URI offers only apps that handle that scheme.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telmerio.vls.luxembourg.R

/**
 * Opens a mail to the support address, carrying the e-mail the user typed (if any).
 */
fun Context.startSupportActivity(email: String? = null) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)))
    intent.putEmail(email)
    // The chooser is given a null title.
    startActivity(Intent.createChooser(intent, null))
}
