/*
 * Callbacks that the comment screen's presenter drives: progress, generic and self-care errors,
 * success, and a result carrying the contract plus an optional condition type and shop, both null
 * by default.
 */
package app.selfcare.terminate2

import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseSubscriptionTerminate
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import ia.Contract
import app.mvp.PresenterOwner

interface TerminateCommentView : PresenterOwner<TerminateCommentPresenter> {
    fun showSelfCareResult(
        contract: Contract,
        type: SelfCareCreateCaseSubscriptionTerminate.SubscriptionConditionType? = null,
        shop: Shop? = null
    )

    fun showProgress()
    fun showError(throwable: Throwable)
    fun showSuccess()
    fun showSelfCareError()
}
