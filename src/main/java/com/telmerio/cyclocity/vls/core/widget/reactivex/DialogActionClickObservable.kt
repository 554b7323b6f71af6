package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent

import com.telmerio.cyclocity.vls.core.app.VLSDialog

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits one Intent when the dialog finishes with the given action; any other action is reported as
 * UserException.Cancelled.
 */
class DialogActionClickObservable(private val dialog: VLSDialog, private val action: VLSDialog.Action) : Observable<Intent>() {
    override fun subscribeActual(observer: Observer<in Intent>) {
        dialog.setResultListener { resultAction, intent ->
            if (action == resultAction) {
                // A missing result intent becomes an empty Intent so subscribers never see null.
                observer.onNext(intent ?: Intent())
            } else {
                // onComplete still follows this onError; only the first terminal event should
                // count.
                observer.onError(UserException.Cancelled())
            }
            observer.onComplete()
        }
    }
}
