/*
 * Screen operations the self-care presenter calls to show loading, errors, results and the
 * nearby-station list. As a PresenterOwner, the view is also tied to a SelfCarePresenter.
 */
package app.selfcare.inject

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException

interface SelfCareView : PresenterOwner<SelfCarePresenter> {

    fun showLoading()
    /**
     * hasCrcLink decides whether the error offers the CRC link; the presenter passes false.
     */
    fun showNoLocationError(hasCrcLink: Boolean)
    fun hideLoading()
    fun showAllStationsFull()
    fun showError(throwable: Throwable)
    fun showLocationError(throwable: Throwable)
    fun showGenericError()
    fun showViaActivating()
    fun showStationNotFull(e: ViaException.StationNotFullViaException)
    fun showViaNotGranted(e: ViaException.StationNotFullViaException)
    fun showViaGranted()
    fun showNearbyStations(stations: List<OpenDataStation>, proximityStation: OpenDataStation)
}
