/*
 * Opens the URL with whatever app handles ACTION_VIEW; if no app does, startActivity throws
 * ActivityNotFoundException.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

// Opens a web address in the browser (the account menu's reset-password page).

fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
