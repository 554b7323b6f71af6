/*
 * Local names for the Play Services location types, plus one factory for the client.
 */
package locationservices

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

/** The device's location provider, as the trip's location service uses it. */
typealias FusedLocationClient = FusedLocationProviderClient

/**
 * Aliases add no type, so a LocationUpdateCallback is a LocationCallback wherever one is expected.
 */
typealias LocationUpdateCallback = LocationCallback

object LocationClients {
    fun create(context: Context): FusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
}
