package app.accounts.login

import app.auth.model2.OpenIdPayload
import fo.m_2
import usecase.UseCase

interface LoginUseCase : UseCase<LoginUseCase.Input, m_2<OpenIdPayload>> {
    /**
     * Email and password are passed as given, with no checks at this level.
     */
    data class Input(val email: String, val password: String)
}
