/*
 * RxJava helpers: mapNotNull drops null results by emitting a zero- or one-element list per item.
 */
package dateutil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

import java.util.concurrent.TimeUnit

fun <T : Any, R : Any> Observable<T>.mapNotNull(transform: (T) -> R?): Observable<R> {
    return flatMapIterable { value ->
        listOfNotNull(transform(value))
    }
}

/**
 * Each error is delayed before resubscribing, up to times retries, so a final failure also arrives
 * late.
 */
fun <T : Any> Single<T>.retryWithDelay(times: Long, delay: Long, timeUnit: TimeUnit): Single<T> {
    fun delayedError(e: Throwable): SingleSource<T> =
            Single.error<T>(e).delay(delay, timeUnit)

    return onErrorResumeNext(::delayedError).retry(times)
}
