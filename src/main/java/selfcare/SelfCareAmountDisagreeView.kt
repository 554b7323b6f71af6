/*
 * Callbacks the amount-disagree presenter drives: progress around station loading, the station
 * list, errors, and the case outcome, where a null incident type means the result carried none.
 */
package selfcare

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseAmountDisagree
import app.mvp.PresenterOwner

interface SelfCareAmountDisagreeView : PresenterOwner<SelfCareAmountDisagreePresenter> {

    fun showProgress()
    fun hideProgress()
    fun showStations(stations: List<OpenDataStation>)

    fun showError(error: Throwable)

    fun showSelfCareError()
    fun showSelfCareResult(incidentType: SelfCareCreateCaseAmountDisagree.IncidentType? = null)

    fun showCaseLoading()
}
