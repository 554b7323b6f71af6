/*
 * Groups the login and device-registration use cases the sign-in presenter runs.
 */
package com.telmerio.vls.app.signin

import app.accounts.login.LoginUseCase
import app.account.token.AccountFetcher

interface SignInUseCases {
    val signIn: LoginUseCase
    val registerDevice: AccountFetcher
}
