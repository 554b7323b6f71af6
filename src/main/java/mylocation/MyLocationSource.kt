/*
 * Reads the provider's cached task without waiting. A task still running or failed gives null, and
 * a finished one may itself hold null.
 */
package mylocation

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

/**
 * The device's last known position, as the fused location provider holds it; null when it has
 * none yet.
 */
class MyLocationSource(private val client: FusedLocationProviderClient) {

    fun lastLocation(): Location? {
        val task = client.lastLocation
        return if (task.isComplete && task.isSuccessful) task.result else null
    }
}
