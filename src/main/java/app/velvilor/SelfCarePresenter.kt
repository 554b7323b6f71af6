/*
 * Presenter contract for the self-care screen. sendSelfCareCase takes a nullable trip and a
 * nullable station, so callers may pass either as null.
 */
package app.velvilor

import app.mvp.ScreenPresenter
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip

interface SelfCarePresenter : ScreenPresenter {
    fun sendSelfCareCase(trip: Trip?, station: OpenDataStation?)
    fun loadOpenData()
    fun locateNearestStation()
}
