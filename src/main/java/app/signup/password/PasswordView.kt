/*
 * Operations a password screen view exposes: toggling progress, showing errors and flagging an
 * invalid password.
 */
package app.signup.password

import app.mvp.PresenterOwner

interface PasswordView : PresenterOwner<PasswordPresenter> {
    fun showProgress()
    fun hideProgress()

    fun showError(t: Throwable)

    fun showInvalidPassword()
}
