/*
 * Entry points that wrap each source in a new adapter, yielding a Single or an Observable.
 */
package garravel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kn.k_2
import kn.r_2

fun <T : Any> r_2<T>.toSingle(): Single<T> {
    return SingleSourceAdapter<T>().toSingle(this)
}

fun <T : Any> k_2<T>.toFlowable(): Observable<T> {
    return ObservableToFlowableAdapter<T>().toFlowable(this)
}
