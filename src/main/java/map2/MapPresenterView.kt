/*
 * Declares the map view that the presenter drives. It has show and hide calls for each outcome and
 * error handlers that take the Throwable to display. A few calls return Rx streams or values that
 * the presenter reads back rather than display.
 */
package map2

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Everything the map view must offer its presenter: stations, parks, shops and alerts on the map,
 * the trip panels, the stop-minute, via, overflow and unlock dialogs and messages, the screens it
 * opens, and the error messages.
 */
interface MapPresenterView : PresenterOwner<MapContract> {

  fun showMapState()

  fun showOngoingTrip()

  fun showEmptyState()

  fun hideRoute()

  fun showParks(list: List<OpenDataPark>)

  fun showStopMinuteUnavailable(e: Throwable)

  fun showCurrentLocation()

  fun showViaActivating()

  fun hideMapProgress()

  fun showOffer(offer: Offer)

  fun showOverflowError(e: Throwable)

  fun showSubscriptions()

  fun showPeriod(period: PeriodItem)

  fun showOverflowStationError(e: Throwable)

  fun showUnlockError(e: Throwable)

  fun showRefresh()

  fun showViaError(e: Throwable)

  fun showBikeLocked()

  fun showTechnicalIssue()

  fun showMapProgress()

  fun showStopMinuteError(e: Throwable)

  fun showViaProximityError(e: Throwable)

  fun showStopMinuteAvailable()

  fun applyPendingEvent()

  fun showOverflowActivating()

  fun hideAlert()

  fun showReviewFlow()

  fun navigateToSubscriptions()

  fun hideToast()

  /**
   * The account is nullable, so an alert must be shown even without an account.
   */
  fun showAlert(alert: Alert, account: Account?)

  fun showOverflowProximityError(e: Throwable)

  fun showError(e: Throwable)

  fun reloadMap()

  /**
   * Returns an Observable of subscriptions built from the given subscriptions and offers; the
   * presenter consumes it rather than the view showing it directly.
   */
  fun buildSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription>

  /**
   * Like observeNetworkState, this is a Single, so each subscription yields one Boolean or an
   * error.
   */
  fun observeLoggedIn(): Single<Boolean>

  fun showStopTripAlertSuccess()

  /**
   * Takes the typed ViaException, while the overflow counterpart showOverflowStationNotFull takes
   * a plain Throwable.
   */
  fun showStationNotFull(exception: ViaException.StationNotFullViaException)

  fun showOverflowStationNotFull(t: Throwable)

  fun hideUnlockProgress()

  fun openLocationSettings()

  fun showViaSuccess()

  /**
   * Takes only the Station kind of MapItem.
   */
  fun showStationDetails(item: MapItem.Station)

  fun showOverflowStandsUnavailable(e: Throwable)

  fun showShops(list: List<Shop>)

  /**
   * A synchronous query, unlike the Single-based observe calls.
   */
  fun isLocationEnabled(): Boolean

  fun navigateToOffers()

  fun showOverflowSuccess()

  fun showBluetoothDisabled(t: Throwable)

  fun showUnlockProgress()

  fun observeNetworkState(): Single<Boolean>

  fun showStations(list: List<OpenDataStation>)

  fun showForceUnlockSuccess()

  fun showTripDuration(timeLeft: Long)

  fun showLocationUnavailable()

  fun showForceUnlockInProgress()

  fun showBikeUnlocked()

  fun showForceUnlockError(t: Throwable)

  fun showBikeConnection(bikeConnection: BikeConnection, connectionPending: Boolean)

  fun showStopMinuteActivating()
}
