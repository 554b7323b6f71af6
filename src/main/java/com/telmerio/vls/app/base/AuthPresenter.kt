/*
 * Adds login display and post-authentication routing to a screen presenter.
 */
package com.telmerio.vls.app.base

import app.mvp.ScreenPresenter

interface AuthPresenter : ScreenPresenter {

    fun showLogin()

    fun handleNavigation(authenticated: Boolean)
}
