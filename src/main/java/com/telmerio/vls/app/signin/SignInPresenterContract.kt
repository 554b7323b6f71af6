/*
 * Actions the sign-in view forwards to its presenter, on top of ScreenPresenter.
 */
package com.telmerio.vls.app.signin

import app.mvp.ScreenPresenter

interface SignInPresenterContract : ScreenPresenter {
    fun onMigrationClicked()
    fun onSignInClicked()
    fun unregisterDevice()
    fun registerDevice()
}
