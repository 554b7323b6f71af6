/*
 * View contract for the self-care station screen, which owns a SelfCarePresenter through
 * PresenterOwner and covers station display, loading and error states, location access and
 * incident results.
 */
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

    fun showLocationUnavailable()

    fun showLoading()

    fun hideLoading()

    fun showLoadError(error: Throwable)

    fun showIncidentFound()

    fun showSendStarted()

    fun isLocationServiceEnabled(): Boolean
    /**
     * By default this forwards to showIncidentResult with the same type, and a call with no
     * argument passes null.
     */
    fun showSelfCareError(type: SelfCareCreateCaseVelviLor.IncidentType? = null) = showIncidentResult(type)
    fun showIncidentResult(incident: SelfCareCreateCaseVelviLor.IncidentType?)
    /**
     * The location comes as an RxJava Observable, so callers must subscribe to receive it.
     */
    fun getMyLocation(): io.reactivex.rxjava3.core.Observable<Location>
    fun showStation(station: OpenDataStation)
    fun openLocationSettings()

    fun showError(error: Throwable)

}
