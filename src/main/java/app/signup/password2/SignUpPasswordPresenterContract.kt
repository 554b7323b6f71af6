/*
 * Sign-up password actions: sign up, with a nullable event, and load a contract's commercial name.
 */
package app.signup.password2

import app.mvp.ScreenPresenter

interface SignUpPasswordPresenterContract : ScreenPresenter {

    fun signUp(email: String, password: String, event: String?)

    fun loadContractCommercialName(contract: String)
}
