/*
 * Starts GarteMexActivity from any Context, without extras, result request or transition.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import com.telmerio.vls.app.gartemex.GarteMexActivity

// Starts the station events screen (moved out of ContextNavigationKt.kt, so each part's screens build on their own).

fun Context.startGarteMexActivity(){
    val intent = Intent(this, GarteMexActivity::class.java)
    startActivity(intent)
}
