/*
 * What the sign-up presenter asks of its view: loading and done.
 */
package com.telmerio.vls.app.signup

import app.mvp.PresenterOwner

interface SignUpView : PresenterOwner<SignUpPresenterContract> {
    fun showDone()
    fun showLoading()
    fun hideLoading()
}
