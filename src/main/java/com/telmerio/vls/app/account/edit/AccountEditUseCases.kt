/*
 * Groups the two use cases the presenter needs, for loading and patching.
 */
package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import app.accounts.PatchAccountUseCase

interface AccountEditUseCases {
    val getAccount: GetAccount
    val patchAccount: PatchAccountUseCase
}
