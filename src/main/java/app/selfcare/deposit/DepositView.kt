/*
 * Screen callbacks for the deposit flow, whose owned presenter is a SelfCareDepositContract.
 */
package app.selfcare.deposit

import app.mvp.PresenterOwner

interface DepositView: PresenterOwner<SelfCareDepositContract> {
    fun showLoading()
    fun showSuccess(joinLater: Boolean)
    fun showSelfCareError()
}
