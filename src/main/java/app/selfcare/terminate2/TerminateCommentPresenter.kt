/*
 * Presenter contract for the comment screen: it submits a self-care case built from a chosen
 * period and a free-text comment.
 */
package app.selfcare.terminate2

import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import app.mvp.ScreenPresenter

interface TerminateCommentPresenter : ScreenPresenter {
    fun sendSelfCareCase(periodItem: PeriodItem, comment: String)
}
