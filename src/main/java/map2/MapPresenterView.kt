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
 * Everything the map view must offer its presenter: showing and hiding stations, parks, shops,
 * bikes, trips, routes, offers and subscriptions, plus one error callback per data source.
 */
interface MapPresenterView : PresenterOwner<MapContract> {

  fun hideLoadingIndicator()

  fun showNoBikes()

  fun showEmptyState()

  fun hideRoute()

  fun showParks(list: List<OpenDataPark>)

  fun showStopMinuteUnavailable(e: Throwable)

  fun showCurrentLocation()

  fun showViaActivating()

  fun hideMapProgress()

  fun showOffer(offer: Offer)

  fun showOfferError(e: Throwable)

  fun showSubscriptions()

  fun showPeriod(period: PeriodItem)

  fun showPeriodError(e: Throwable)

  fun showShopsError(e: Throwable)

  fun showRefresh()

  fun showStationError(e: Throwable)

  fun hideSearch()

  fun showTechnicalIssue()

  fun showMapProgress()

  fun showBikeError(e: Throwable)

  fun showConnectionError(e: Throwable)

  fun showStopMinuteAvailable()

  fun showProgress()

  fun hideProgress()

  fun showContent()

  fun showMenu()

  fun hideMenu()

  fun hideToast()

  fun showAlert(alert: Alert, account: Account?)

  fun showAccountError(e: Throwable)

  fun showError(e: Throwable)

  fun showRoute()

  /**
   * Combines the account's subscriptions with the available offers and emits subscriptions one by
   * one instead of as a list.
   */
  fun buildSubscriptions(subscriptions: List<Subscription>, offers: List<Offer>): Observable<Subscription>

  /**
   * Emits a single login state rather than a stream of changes.
   */
  fun observeLoggedIn(): Single<Boolean>

  fun showStopTripAlertSuccess()

  /**
   * Gets the specific station-not-full case; other via failures go to showViaError.
   */
  fun showStationNotFull(exception: ViaException.StationNotFullViaException)

  fun showViaError(t: Throwable)

  fun clearSelection()

  fun openLocationSettings()

  fun showTrips()

  fun showStationDetails(item: MapItem.Station)

  fun showTripError(e: Throwable)

  fun showShops(list: List<Shop>)

  fun isLocationEnabled(): Boolean

  fun hideShops()

  fun hideTrips()

  fun showSearchError(t: Throwable)

  fun hideStations()

  /**
   * Gives a single value for the current connectivity state.
   */
  fun observeNetworkState(): Single<Boolean>

  fun showStations(list: List<OpenDataStation>)

  fun hideStationDetails()

  /**
   * Selects by bike number, while MapContract.showBike takes a UUID.
   */
  fun selectBike(bikeId: Long)

  fun showBikes()

  fun hideLocationPrompt()

  fun showTripSummary()

  fun showRideError(t: Throwable)

  /**
   * connectionPending tells the view whether the connection to the bike is still being
   * established.
   */
  fun showBikeConnection(bikeConnection: BikeConnection, connectionPending: Boolean)

  fun hideSelection()
}
