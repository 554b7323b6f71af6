/*
 * Emits whichever action ends the dialog, paired with its intent, as one item followed by
 * completion, with no error path.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent

import com.telmerio.cyclocity.vls.core.app.VLSDialog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DialogFinishObservable(private val dialog: VLSDialog) : Observable<Pair<VLSDialog.Action, Intent>>() {
    override fun subscribeActual(observer: Observer<in Pair<VLSDialog.Action, Intent>>) {
        observer.onSubscribe(Disposable.empty())
        dialog.setResultListener { action, intent ->
            observer.onNext(Pair(action, intent ?: Intent()))
            observer.onComplete()
        }
    }
}
