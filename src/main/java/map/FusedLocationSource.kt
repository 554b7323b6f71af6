/*
 * Feeds device locations from a FusedLocationProviderClient to a map location layer and to one-off
 * callers. activate and deactivate start and stop a continuous high-accuracy callback.
 * requestLocationUpdate and requestLastLocation answer single queries as Tasks. Every fix from any
 * path goes through updateLocation, which caches it in lastLocation and forwards it to the current
 * listener.
 */
package map

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.telmerio.cyclocity.vls.domain.map.exception.LocationException
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import location.toObservable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FusedLocationSource(private val mProvider: FusedLocationProviderClient) : LocationSource {

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        this.listener = listener

        // Repeated activate calls keep the one existing callback, because startLocationUpdates
        // returns early when one is registered.
        startLocationUpdates()
    }

    override fun deactivate() {
        listener = null
        stopLocationUpdates()
    }

    private var listener: LocationSource.OnLocationChangedListener? = null
    private var locationCallback: LocationCallback? = null

    var lastLocation: Location? = null
        private set

    fun updateLocation(location: Location) {
        lastLocation = location
        listener?.onLocationChanged(location)
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation(): Task<Location> {
        val source = TaskCompletionSource<Location>()

        // Read once into a local so the null check smart-casts it; a cached fix completes the Task
        // at once without asking the provider.
        val cached = lastLocation
        if (cached != null) {
            updateLocation(cached)
            source.setResult(cached)
        } else {
            mProvider.lastLocation.addOnCompleteListener {
                // A failed provider task and a successful one with no known location both reach
                // the error branch, which uses the provider's exception when present and
                // LocationException.Unavailable otherwise.
                val result = if (it.isSuccessful) {
                    it.result
                } else {
                    null
                }

                if (result != null) {
                    updateLocation(result)
                    source.setResult(result)
                } else {
                    source.setException(it.exception ?: LocationException.Unavailable())
                }
            }
        }

        return source.task
    }

    /**
     * Asks for one fresh fix within 10 seconds; on any error, including that timeout, it switches
     * to the last-known-location Task, also limited to 10 seconds. Both Tasks are created when
     * this Observable is built, because the fallback argument is evaluated eagerly.
     */
    fun requestLocation(executor: Executor): Observable<Location> =
        requestLocationUpdate().toObservable(executor)
            .timeout(10000, TimeUnit.MILLISECONDS)
            .onErrorResumeWith(
                requestLastLocation().toObservable(executor)
                    .timeout(10000, TimeUnit.MILLISECONDS)
            )

    @SuppressLint("MissingPermission")
    fun requestLocationUpdate(): Task<Location> {
        val source = TaskCompletionSource<Location>()
        // setNumUpdates(1) limits delivery to one fix, and the callback also removes itself on
        // that first result.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval(5000)
            .setMaxWaitTime(10000)
            .setNumUpdates(1)

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                mProvider.removeLocationUpdates(this)
                updateLocation(result.lastLocation)
                source.setResult(result.lastLocation)
            }
        }

        mProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())

        return source.task
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (locationCallback != null) return

        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval(5000)

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A batch may hold several locations; each is passed on in order, so lastLocation
                // ends as the batch's last one.
                result.locations.forEach { updateLocation(it) }
            }
        }

        mProvider.requestLocationUpdates(request, callback, Looper.getMainLooper())
        locationCallback = callback
    }

    private fun stopLocationUpdates() {
        // Does nothing when no updates are running, so deactivate can be called repeatedly.
        locationCallback?.also {
            mProvider.removeLocationUpdates(it)
            locationCallback = null
        }
    }
}
