/*
 * If the container has already been disposed, CompositeDisposable.add disposes the new item at
 * once and returns false. This function drops that result.
 */
package app.extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps disposable in disposables, so clearing the container disposes it.
 */
fun addDisposable(disposable: Disposable, disposables: CompositeDisposable) {
    disposables.add(disposable)
}
