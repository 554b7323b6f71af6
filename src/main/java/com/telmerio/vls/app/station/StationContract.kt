/*
 * Declares the station-screen actions a view can invoke on its presenter: bookmarking, loading and
 * refreshing the station, and booking or releasing bikes.
 */
package com.telmerio.vls.app.station

import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import app.mvp.ScreenPresenter

interface StationContract : ScreenPresenter {
    fun toggleBookmark(add: Boolean)
    fun releaseBike(bike: Bike)
    fun loadStation()
    fun refreshStation()
    fun canBook(): Boolean
    fun bookBike(bike: Bike)
}
