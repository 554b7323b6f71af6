/*
 * Groups the account form, cleanup and initialization tasks behind one injectable property set.
 */
package com.telmerio.vls.app.base

import account4.AccountCleanupTask
import account4.AccountForm
import account4.InitializationTask

interface UseCases {

    val authenticate: AccountForm

    val getAccountId: AccountCleanupTask

    val initBehavior: InitializationTask
}
