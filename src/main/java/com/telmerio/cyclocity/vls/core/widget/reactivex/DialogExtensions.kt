/*
 * Extension entry points that wrap a dialog in a new action-filtered or any-action result
 * observable on each call.
 */
package com.telmerio.cyclocity.vls.core.widget.reactivex

import android.content.Intent

import com.telmerio.cyclocity.vls.core.app.VLSDialog

import io.reactivex.rxjava3.core.Observable

fun VLSDialog.clickObservable(action: VLSDialog.Action): Observable<Intent> =
    DialogActionClickObservable(this, action)

fun VLSDialog.finishObservable(): Observable<Pair<VLSDialog.Action, Intent>> =
    DialogFinishObservable(this)
