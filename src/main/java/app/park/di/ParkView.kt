package app.park.di

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.dialogs.UserEvent
import io.reactivex.rxjava3.core.Observable
import app.mvp.PresenterOwner

/**
 * Main View for [com.telmerio.vls.app.park.ParkFragment]
 */
interface ParkView : PresenterOwner<ParkDialogView> {

    /**
     * A stream of location of the user
     */
    fun getMyLocation(): Observable<Location>

    /**
     * Check whether the user gives the location permission
     */
    fun isLocationEnabled(): Boolean

    /**
     * Dismisses the open-park progress dialog
     */
    fun dismissOpenParkDialog()

    /**
     * Opens the itinerary from the user to the location
     */
    fun openItinerary(location: Location)

    /**
     * Show a park
     */
    fun showPark(park: Park)

    /**
     * Shows the loading indicator of the park screen.
     */
    fun showLoading()

    /**
     * Hides the loading indicator shown by showLoading.
     */
    fun hideLoading()

    /**
     * Shows the loading of the park
     */
    fun showParkLoading()

    /**
     * Opens the location settings
     */
    fun openLocationSettings()

    /**
     * Show the error detail
     */
    fun showLoadError(error: Throwable)

    /**
     * Show an OpenDataPark
     */
    fun showOpenPark(park: OpenDataPark)

    fun showParkOpenedDialog()

    fun showOpenParkProgressDialog()

    /**
     * Tells the user the park could not be opened.
     */
    fun showOpenParkSubscriptionFail()

    /**
     * Hides the loading shown by showParkLoading.
     */
    fun hideParkLoading()

    fun showSuccess()

    fun showProximityAlertUI()

    fun showErrorDialog(error: Throwable)

    /**
     * Shows or hides the given user event depending on isShown.
     */
    fun showUserEvent(event: UserEvent, isShown: Boolean)
}
