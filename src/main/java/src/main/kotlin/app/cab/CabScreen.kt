package app.cab

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import model.Location
import io.reactivex.rxjava3.core.Observable

interface CabScreen : PresenterOwner<CabView> {
    val location: Observable<Location>
    var address: Address
    val isSending: Boolean
    val postalCode: String
    /**
     * Nullable, so a CAB can be built without a station.
     */
    val stationId: Long?
    val localisationCode: LocalisationCode?

    fun hasLocation(): Boolean

    fun showLoading()
    /**
     * A second pair of loading calls, separate from showLoading and hideLoading.
     */
    fun showLoading5()
    fun hideLoading()
    fun hideLoading5()

    fun showCabSent()
    fun showSendError(error: Throwable)

    fun hideSubmitting()
    fun showErrorDialog(error: Throwable)
    fun showLocationError(error: Throwable)
}
