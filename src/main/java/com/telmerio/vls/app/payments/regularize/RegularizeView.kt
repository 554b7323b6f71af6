/*
 * Screen operations the regularize presenter calls. They cover account loading and display,
 * eligibility, progress, success and two error forms. A dialog handles error completions, and
 * showErrorAndStay handles throwables.
 */
package com.telmerio.vls.app.payments.regularize

import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import app.mvp.PresenterOwner

interface RegularizeView : PresenterOwner<RegularizeMvpPresenter> {

    fun showAccount(account: Account)

    fun showAccountNotEligible()

    fun hideLoading()

    fun showLoading()

    fun showErrorAndStay(error: Throwable)

    fun showAccountLoading()

    fun showErrorDialog(error: Error)

    fun showRegularizeAction()

    fun showRegularizeSuccess()
}
