/*
 * Combines Rx streams: eager concatenation that passes only composite errors and debounces items
 * by 400 ms, and a four-way zip turning errors or completion of the last three sources into nulls.
 */
package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.TimeUnit

object SourceCombiner {

    /**
     * Concatenates [sources] eagerly; of the error notifications only a [CompositeException] is passed on.
     */
    fun <T : Any> concatEagerDelayErr(vararg sources: ObservableSource<T>): Observable<T> =
        Observable.concatArrayEagerDelayError<T>(*sources)
            .materialize()
            .filter({ notification ->
                // Non-error notifications pass, errors only when they are composite
                !notification.isOnError || (notification.error is CompositeException)
            })
            .dematerialize({ it })
            .debounce(400, TimeUnit.MILLISECONDS)

    /**
     * Each materialized source emits its terminal event as a notification whose value is null, so
     * a zip call paired with it gets null there; errors of source1 still end the stream.
     */
    fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> zipSources(
        source1: ObservableSource<T1>,
        source2: Observable<T2>,
        source3: Observable<T3>,
        source4: Observable<T4>,
        zipper: (t1: T1, t2: T2?, t3: T3?, t4: T4?) -> R
    ): Observable<R> = Observable.zip(
        source1,
        source2.materialize(),
        source3.materialize(),
        source4.materialize()
    ) { t1, t2, t3, t4 ->
        zipper(t1, t2.value, t3.value, t4.value)
    }
}
