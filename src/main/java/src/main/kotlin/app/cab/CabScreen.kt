package app.cab

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import model.Location
import io.reactivex.rxjava3.core.Observable

interface CabScreen : PresenterOwner<CabView> {
    fun getMyLocation(): Observable<Location>
    fun getAddress(): Address
    fun setAddress(address: Address)
    fun isLocationEnabled(): Boolean
    fun getComment(): String
    /**
     * Nullable, so a CAB can be built without a bike number.
     */
    fun getBikeNumber(): Long?
    fun getAccepterTypeCode(): LocalisationCode?

    fun hasAntiTheft(): Boolean

    fun showLoading()
    /**
     * Leaves the form: back to the self-care list with RESULT_OK, or else to the map.
     */
    fun showMapUI()
    fun hideLoading()
    fun showRequiredFieldsDialog()

    fun showSendCABError()
    fun showSendCABSuccess()
    fun showGeocodeLocationError(error: Throwable)

    fun openLocationSettings()
    fun showErrorDialog(error: Throwable)
    fun showLocationError(error: Throwable)
}
