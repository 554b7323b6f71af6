/*
 * The presenter calls these on the main scheduler. onStationDeleted follows a successful bookmark
 * deletion, and showError also covers a missing session.
 */
package com.telmerio.vls.app.account.favorite

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

/**
 * The favourite stations screen as its presenter drives it.
 */
interface FavoritesView : PresenterOwner<FavoritesController> {
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
    fun showStations(stations: List<OpenDataStation>)
    fun onStationDeleted(station: OpenDataStation)
}
