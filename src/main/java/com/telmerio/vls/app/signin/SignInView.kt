/*
 * Contract the sign-in activity fulfils for its presenter: it supplies the typed email and
 * password and shows the loading, errors and navigation the presenter decides on.
 */
package com.telmerio.vls.app.signin

import app.auth.model2.OpenIDPayload
import app.mvp.PresenterOwner

interface SignInView : PresenterOwner<SignInPresenterContract> {
    val email: String
    val password: String

    fun openMigrationLogin(url: String)

    fun navigateToSignUp()

    fun showValidationError(email: String, password: String)

    fun showRegisterError(error: Throwable)

    fun navigateToHome()

    fun onDeviceRegistered()

    fun showLoading()

    fun hideLoading()

    fun showError(error: Throwable)

    fun onSignedIn(openIdPayload: OpenIDPayload)

    fun onViewStarted()
}
