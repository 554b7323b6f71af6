/*
 * Stores the account output, starting from one built with three null arguments.
 */
package com.telmerio.vls.app.base

import account4.AccountForm
import javax.inject.Inject

class StateHolderImpl @Inject constructor() : StateHolder {
    override var state: AccountForm.Output = AccountForm.Output(null, null, null)
}
