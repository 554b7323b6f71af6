package app.extensions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Returns the same Disposable so the call chain can go on.
 */
infix fun Disposable.addTo(disposer: CompositeDisposable) = this.apply(disposer::add)

/**
 * Completes for every emitted item; fails the stream when a `false` value is emitted.
 */
fun <T : Any> Observable<T>.flatMapToCompletable(): Completable = flatMapCompletable {
    // Only a Boolean false fails the stream. Items of any other type always complete.
    if (it is Boolean && !it) {
        throw Exception("Can't validate observable")
    }
    Completable.complete()
}
