package com.telmerio.vls.app.subscriptions.details

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import domain.account.Document
import app.mvp.PresenterOwner

/**
 * Screen contract that SubscriptionPresenter drives.
 */
interface SubscriptionView : PresenterOwner<SubscriptionActions> {

    fun showBadge(badge: Badge, periodItem: PeriodItem)

    fun showReceipt(document: Document)

    fun showPeriod(periodItem: PeriodItem)

    fun showStatuses(statuses: List<SubscriptionStatus>, period: PeriodItem)

    /**
     * The badge may be null here, unlike in showBadge.
     */
    fun showBadgeDialog(period: PeriodItem, badge: Badge?)

    fun showCancelDialog(period: PeriodItem)

    fun showLoading()

    /**
     * Shown while the automatic renewal is updated or the receipt downloads; showLoading, which
     * here puts the loading bar back to its empty state, ends it.
     */
    fun showProgress()

    fun showErrorDialog(error: Throwable)

    fun showSubscriptionLoading()

    fun hideLoading()

    fun showLoadSubscriptionError(error: Throwable)

    fun showReactivateDialog(periodItem: PeriodItem)
}
