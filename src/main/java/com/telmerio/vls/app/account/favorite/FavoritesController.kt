/*
 * The view calls deleteStation from a swipe, while loadStations also runs each time the screen
 * starts.
 */
package com.telmerio.vls.app.account.favorite

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

/**
 * Actions of the favourite stations screen: list the account's favourite stations, remove one.
 */
interface FavoritesController : ScreenPresenter {
    fun loadStations()
    fun deleteStation(station: OpenDataStation)
}
