/*
 * Callbacks the change-mail presenter drives: loading around the request, failure errors and the
 * invalid-address message.
 */
package com.telmerio.vls.app.account.changeMail

import app.mvp.PresenterOwner

interface ChangeMailView : PresenterOwner<ChangeMailPresenter> {

    fun showChangeMailError(error: Throwable)

    fun hideChangeMailLoading()

    fun showChangeMailLoading()

    /**
     * Show an invalid email message
     */
    fun showInvalidEmail()
}
