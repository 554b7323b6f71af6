/*
 * A self-care list view that owns its presenter: it hides its loading state and shows transactions
 * with trips, plus any trip-load error.
 */
package com.telmerio.vls.app.selfcare.list

import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import app.mvp.PresenterOwner

interface SelfCareListView : PresenterOwner<SelfCareListPresenterContract> {
    fun hideLoadingState()

    fun showTripsAndTransactions(transactions: List<Transaction>, trips: List<TripItem>, error: Throwable?)
}
