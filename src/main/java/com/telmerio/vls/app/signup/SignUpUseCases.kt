/*
 * Groups the user lookup and creation use cases of sign-up.
 */
package com.telmerio.vls.app.signup

import emails.EmailUseCase
import app.user.UserDataQuery

interface SignUpUseCases {
    val getUser: EmailUseCase
    val createUser: UserDataQuery
}
