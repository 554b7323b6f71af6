/*
 * Callbacks for the sign-up email step: progress, email and check errors, moving on, success, and
 * prefilling the email field.
 */
package signup

import app.mvp.PresenterOwner

interface SignUpEmailView: PresenterOwner<SignUpEmailPresenterContract> {

    fun showNextStep()
    fun showEmailError(errorMessage: String?)
    fun showEmailCheckError(error: Throwable)
    fun showProgress()
    fun hideProgress()
    fun showSignUpSuccess()

    fun showEmailPrefilled(success: String)
}
