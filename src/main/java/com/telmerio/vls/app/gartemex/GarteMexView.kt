/*
 * Callbacks the presenter drives: a loading bar around page loads that ends in events or an error,
 * and a progress dialog around a details load that ends in details or an error dialog.
 */
package com.telmerio.vls.app.gartemex

import app.gartemex.DisplayableEvent2 as StationEvent
import app.gartemex.Content2 as StationEventDetails
import app.mvp.PresenterOwner

interface GarteMexView : PresenterOwner<GarteMexPresenterContract> {

    fun showLoading()
    fun hideLoading()

    fun showEvents(events: List<StationEvent>)
    fun showLoadingError(error: Throwable)

    fun showEventDetails(details: StationEventDetails)
    fun showErrorDialog(error: Throwable)

    fun showProgressDialog()
    fun hideProgressDialog()
}
