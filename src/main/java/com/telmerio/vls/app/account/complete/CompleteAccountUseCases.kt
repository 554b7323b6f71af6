/*
 * Groups the three use cases the completion flow needs so they are injected as one dependency.
 */
package com.telmerio.vls.app.account.complete

import app.accounts.AuthenticatedAccountLoader
import app.accounts.auth.AuthenticatedAccountUseCase
import app.accounts.auth.PersonalIdentifierValidation

interface CompleteAccountUseCases {
    val loadAccount: AuthenticatedAccountLoader
    val completeAccount: AuthenticatedAccountUseCase
    val validatePersonalIdentifier: PersonalIdentifierValidation
}
