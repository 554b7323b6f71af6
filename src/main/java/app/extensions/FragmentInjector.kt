/*
 * Registers the presenter as an observer of the given owner's lifecycle, but only when the owner
 * is a LifecycleOwner and the presenter is a LifecycleObserver; otherwise it does nothing.
 */
package app.extensions

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mvp.ScreenPresenter

fun ScreenPresenter.addObserverIfLifecycleOwner(owner: Any) {
    if (owner is LifecycleOwner && this is LifecycleObserver) {
        owner.lifecycle.addObserver(this)
    }
}
