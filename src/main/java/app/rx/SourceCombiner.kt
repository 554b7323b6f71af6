package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.TimeUnit

object SourceCombiner {

    /**
     * Concatenates [sources] eagerly; of the error notifications only a [CompositeException] is passed on.
     */
    fun <T> concatEagerDelayErr(vararg sources: ObservableSource<T>): Observable<T> =
        Observable.l<T>(*sources)
            .b0()
            .K({ notification ->
                // Non-error notifications pass, errors only when they are composite
                !notification.g() || (notification.d() is CompositeException)
            })
            .u({ it })
            .q(400, TimeUnit.MILLISECONDS)

    /**
     * Only source1 is passed as is; the other three are materialized, so each zipper argument is
     * the notification's value and their errors do not end the zip.
     */
    fun <T1, T2, T3, T4, R> zipSources(
        source1: ObservableSource<T1>,
        source2: Observable<T2>,
        source3: Observable<T3>,
        source4: Observable<T4>,
        zipper: (t1: T1, t2: T2, t3: T3, t4: T4) -> R
    ): Observable<R> = Observable.J0(
        source1,
        source2.b0(),
        source3.b0(),
        source4.b0()
    ) { t1, t2, t3, t4 ->
        zipper(t1, t2.e(), t3.e(), t4.e())
    }
}
