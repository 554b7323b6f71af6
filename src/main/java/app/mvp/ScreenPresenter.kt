/*
 * By default, stopping disposes every subscription in dialogs and leaves the container reusable.
 */
package app.mvp

import io.reactivex.rxjava3.disposables.CompositeDisposable

interface ScreenPresenter {
    fun onStart() {}
    fun onStop() { dismissAll() }
    val dialogs: CompositeDisposable

    fun dismissAll() {
        dialogs.clear()
    }
}
