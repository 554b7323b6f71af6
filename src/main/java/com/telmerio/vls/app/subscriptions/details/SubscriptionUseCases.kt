/*
 * Groups the three queries the details presenter runs: details load, receipt download,
 * auto-renewal update.
 */
package com.telmerio.vls.app.subscriptions.details

import app.subscriptions2.AutoRenewalQuery
import app.subscriptions2.PeriodQuery
import app.subscriptions2.PeriodStatusQuery

interface SubscriptionUseCases {
    val loadSubscriptionDetails: PeriodStatusQuery
    val downloadReceipt: PeriodQuery
    val updateAutoRenewal: AutoRenewalQuery
}
