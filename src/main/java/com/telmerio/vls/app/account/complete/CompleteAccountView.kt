/*
 * Screen operations the completion presenter calls: showing the account, starting the steps, and
 * loading-bar states.
 */
package com.telmerio.vls.app.account.complete

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import app.mvp.PresenterOwner

interface CompleteAccountView : PresenterOwner<CompleteAccountContract> {
    fun showAccount(account: Account)
    fun startStepping()
    fun showLoadingBar()
    fun hideLoadingBar()
    fun showLoadingBarError(throwable: Throwable)
}
