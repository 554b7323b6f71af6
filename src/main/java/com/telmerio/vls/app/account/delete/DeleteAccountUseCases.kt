/*
 * The holder through which the deletion presenter reaches its use case.
 */
package com.telmerio.vls.app.account.delete

import app.account.lookup.AccountByEmailUseCase as DeleteAccountUseCase

interface DeleteAccountUseCases {
    val deleteAccount: DeleteAccountUseCase
}
