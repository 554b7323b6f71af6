package app.velvilor

import app.mvp.PresenterOwner
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseVelviLor

/**
 * The fragment implements this; VelviLorStationModule binds the fragment as the view.
 */
interface SelfCareVelviLorView : PresenterOwner<SelfCarePresenter> {
    fun showStations(stations: List<OpenDataStation>)

    fun showEmpty()

    fun showLoading()

    fun hideLoading()

    fun showLoadError(error: Throwable)

    fun showSuccess()

    fun hideProgress()

    fun isSubmitEnabled(): Boolean
    /**
     * The type is nullable and defaults to null, so callers may omit it.
     */
    fun showSelfCareError(type: SelfCareCreateCaseVelviLor.IncidentType? = null)
    fun locationFlow(): io.reactivex.rxjava3.core.Observable<Location>
    fun showStation(station: OpenDataStation)
    fun dismiss()

}
