/*
 * Callbacks the sign-up password presenter drives: progress for user creation and the activity
 * loader, a signed-in result with its OpenID payload, the contract name, and separate states for
 * an empty password and for sign-up, contract-name, register and same-email errors.
 */
package app.signup.password2

import app.auth.model2.OpenIDPayload
import app.mvp.PresenterOwner

interface SignUpPasswordView : PresenterOwner<SignUpPasswordPresenterContract> {

    fun hideCreatingUser()

    fun showCreatingUser()

    fun showSignedIn(payload: OpenIDPayload)

    fun showSignUpError()

    fun showContractName(contractCommercialName: String)

    fun hideActivityLoader()

    fun showErrorAndStay(error: Throwable)

    fun showEmptyPassword()

    fun showContractNameError(th: Throwable)

    fun showRegisterError(th: Throwable)

    fun showSameEmailError(th: Throwable)
}
