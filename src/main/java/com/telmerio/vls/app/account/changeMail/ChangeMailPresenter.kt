package com.telmerio.vls.app.account.changeMail

import app.mvp.ScreenPresenter

interface ChangeMailPresenter : ScreenPresenter {

    /**
     * Change the mail of the user
     */
    fun changeMail(email: String): io.reactivex.rxjava3.core.Completable
}
