package app.extensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Returns the same Disposable so the call chain can go on.
 */
infix fun Disposable.addTo(disposer: CompositeDisposable) = this.apply(disposer::add)

/**
 * Completes for every emitted item; fails the stream when a `false` value is emitted.
 */
fun <T> Observable<T>.flatMapToCompletable(): Completable = flatMapCompletable {
    // Only a Boolean false fails the stream. Items of any other type always complete.
    if (it is Boolean && !it) {
        throw Exception("Can't validate observable")
    }
    Completable.complete()
}
