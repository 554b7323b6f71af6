/*
 * Turns one dialog result into an Rx stream: subscribing installs a result listener on the dialog,
 * which emits the intent and completes when the chosen action fires, or errors with a cancellation
 * otherwise.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent

import com.telmerio.cyclocity.vls.core.app.VLSDialog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DialogActionClickObservable(private val dialog: VLSDialog, private val action: VLSDialog.Action) : Observable<Intent>() {
    override fun subscribeActual(observer: Observer<in Intent>) {
        val disposable = Disposable.empty()
        observer.onSubscribe(disposable)
        dialog.setResultListener { resultAction, intent ->
            if (disposable.isDisposed) return@setResultListener
            if (action == resultAction) {
                observer.onNext(intent ?: Intent())
                observer.onComplete()
            } else {
                // onError is the only terminal event for any other action.
                observer.onError(UserException.Cancelled())
            }
        }
    }
}
