/*
 * Starts the screen that asks the user to turn location on, without extras or a result request.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import com.telmerio.vls.app.permissions.ActivateGPSActivity

// Starts the map's location screens (moved out of ContextNavigationKt.kt, so each part's screens build on their own).

fun Context.startActivateGpsActivity(){
    val intent = Intent(this, ActivateGPSActivity::class.java)
    startActivity(intent)
}
