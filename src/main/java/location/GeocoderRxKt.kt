/*
 * Wraps Android Geocoder lookups and Play Services Tasks as RxJava Observables, and builds
 * rectangular bounds around a point. A Geocoder lookup runs on the subscribing thread, emits one
 * address list, then completes. A Task emits its result or an error once it completes, through a
 * listener run on the given executor.
 */
package location

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.maps.android.SphericalUtil as LatLngOffsets
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import kotlin.math.sqrt

/**
 * Bounds whose south-west and north-east corners lie on the diagonals, [radius] times √2 away from [location]
 */
fun boundsAround(location: LatLng, radius: Double): RectangularBounds {
    // Offsetting √2·r along 225° and 45° puts the corners r south and west and r north and east,
    // e.g. radius 1000 m gives corners about 1414 m away diagonally.
    val distance = radius * sqrt(2.0)
    return RectangularBounds.newInstance(
        LatLngOffsets
            .computeOffset(location, distance, 225.0),
        LatLngOffsets.computeOffset(
            location,
            distance,
            45.0
        )
    )
}

private fun Geocoder.subscribeToLocationName(locationName: String, maxResults: Int, emitter: ObservableEmitter<List<Address>>) {
    // The lookup blocks until done; an exception thrown here reaches subscribers as onError
    // through Observable.create.
    emitter.onNext(getFromLocationName(locationName, maxResults))
    emitter.onComplete()
}

private fun Geocoder.subscribeToLocation(
    latitude: Double, longitude: Double, maxResults: Int,
    emitter: ObservableEmitter<List<Address>>
) {
    emitter.onNext(getFromLocation(latitude, longitude, maxResults))
    emitter.onComplete()
}

fun Geocoder.getFromLocationNameObservable(locationName: String, maxResults: Int): Observable<List<Address>> {
    return Observable.create { emitter -> this.subscribeToLocationName(locationName, maxResults, emitter) }
}

fun Geocoder.getFromLocationObservable(latitude: Double, longitude: Double, maxResults: Int): Observable<List<Address>> {
    return Observable.create { emitter -> this.subscribeToLocation(latitude, longitude, maxResults, emitter) }
}

private fun <R : Any> emitTaskResult(emitter: ObservableEmitter<R>, task: Task<R>) {
    // A successful task with a null result is handled like a failure, and a plain Exception is
    // emitted when the task holds none.
    val result: R? = if (task.isSuccessful) task.result else null
    if (result != null) {
        emitter.onNext(result)
    } else {
        val e = task.exception
        emitter.onError(e ?: Exception())
    }
    // After onError the emitter ignores this call, so it only completes the success path.
    emitter.onComplete()
}

fun <R : Any> Task<R>.toObservable(executor: Executor): Observable<R> {
    return Observable.create { emitter -> this.subscribeOn(executor, emitter) }
}

private fun <R : Any> Task<R>.subscribeOn(executor: Executor, emitter: ObservableEmitter<R>) {
    // Nothing is emitted until the task completes.
    addOnCompleteListener(executor) { task -> emitTaskResult(emitter, task) }
}
