/*
 * Callbacks the presenter uses to drive the account screen: showing the account, switching the two
 * loading indicators, confirming updates, and reporting validation, load and save errors.
 */
package com.telmerio.vls.app.account.edit

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import app.mvp.PresenterOwner as PresenterView

interface AccountEditView : PresenterView<AccountEditPresenterContract> {
    fun hideLoading()
    fun displayAccount(account: Account)
    fun showLoading()
    fun dismissLoading()
    fun showLoadingBar()
    fun refreshAccount(account: Account)
    fun onAccountUpdated(account: Account)
    fun showValidationError()
    fun showLoadingBarError(error: Throwable)
    fun showErrorPopup(error: Throwable)
}
