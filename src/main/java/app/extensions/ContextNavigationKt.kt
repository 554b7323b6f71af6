/*
 * Context and ViewGroup helpers that check whether device location is switched on, start the
 * navigation screen with optional extras, a preselected item and clear-top behaviour, and inflate
 * a layout against a parent view.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.telmerio.vls.app.navigation.NavigationActivity

fun Context.isLocationServiceEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // From API 28 the single system-wide switch is read; on older versions location counts as on
    // if either the GPS or the network provider is enabled.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


}

fun Context.startNavigationActivity(selectedItem: Int = 0, clearTop: Boolean = false, intentExtra : Intent? = null) {
    val intent = Intent(this, NavigationActivity::class.java)
    intentExtra?.let {
        intent.putExtras(it)
    }

    // Runs after the extras are copied, so a non-zero item overrides any selected-item value in
    // intentExtra, while 0 leaves that value unchanged.
    if (selectedItem != 0) {
        intent.putSelectedNavigationItem(selectedItem)
    }
    if (clearTop) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    startActivity(intent)
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View {
    // The parent is always passed, so its layout params are applied even when attachToRoot is
    // false.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)
}
