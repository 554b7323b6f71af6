package com.telmerio.vls.app.account.edit

import app.accounts.GetAccount
import app.accounts.PatchAccount2 as PatchAccount

/**
 * Groups the account load and patch operations injected into the presenter.
 */
interface AccountEditUseCases {
    val getAccount: GetAccount
    val patchAccount: PatchAccount
}
