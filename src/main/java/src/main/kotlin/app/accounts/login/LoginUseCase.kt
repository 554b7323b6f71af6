/*
 * Declares login as a use case that takes an email and password and emits OpenID payloads.
 */
package app.accounts.login

import app.auth.model2.OpenIDPayload
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface LoginUseCase : UseCase<LoginUseCase.Input, Observable<OpenIDPayload>> {
    data class Input(val email: String, val password: String)
}
