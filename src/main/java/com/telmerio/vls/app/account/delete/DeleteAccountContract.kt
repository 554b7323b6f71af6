/*
 * Presenter contract for deletion, giving a Completable for the submitted email.
 */
package com.telmerio.vls.app.account.delete

import app.mvp.ScreenPresenter

interface DeleteAccountContract : ScreenPresenter {

    fun submitEmail(email: String): io.reactivex.rxjava3.core.Completable
}
