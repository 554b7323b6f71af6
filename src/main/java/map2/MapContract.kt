/*
 * Declares the map screen presenter. It holds the view, the observing-bike state and the use
 * cases, and it offers the actions the screen triggers, from loading data and offers to trip
 * actions such as unlock, via and overflow.
 */
package map2

import app.mvp.ScreenPresenter
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import java.util.UUID

interface MapContract : ScreenPresenter {

  val view: MapPresenterView

  val state: ObservingVeldeVan

  val useCases: MapComponent

  /**
   * Takes a nullable location and returns a Boolean, unlike findNearestStation, which needs a
   * location and returns the station or null.
   */
  fun showNearestStation(location: Location?): Boolean

  fun loadData()

  fun showBike(bikeId: UUID?)

  fun loadOffer(offerId: Long)

  fun loadCurrentOffer()

  fun loadOngoingTrip(refresh: Boolean)

  fun loadOpenData()

  fun observeBike(trip: Trip)

  fun activateStopMinute(trip: Trip)

  fun activateVia(location: Location?)

  fun activateOverflow(trip: Trip, location: Location?)

  fun refreshOpenData()

  fun getTrip(): Trip?

  fun setFlags(knownLocation: Boolean, startTrip: Boolean)

  fun unlockBike(trip: Trip)

  fun forceUnlockBike(trip: Trip)

  fun setLoading(visible: Boolean)

  fun showMessage(title: String?, message: String)

  fun disposeUseCases()

  fun findNearestStation(location: Location): OpenDataStation?
}
