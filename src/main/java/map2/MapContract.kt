package map2

import app.mvp.ScreenPresenter
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import java.util.UUID

/**
 * Calls the map screen presenter makes to its view: trip display, location, loading and messages.
 */
interface MapContract : ScreenPresenter {

  fun isLocationAvailable(location: Location): Boolean

  fun showTrip(trip: Trip)

  fun hideLoading()

  fun showMessage(title: String, message: String)

  fun showNoLocation()

  val trip: Trip

  fun showLocation(pos: Location)

  /**
   * Draws the trip route relative to the given current location.
   */
  fun showTripRoute(trip: Trip, location: Location)

  fun showBike(id: UUID)

  /**
   * Both flags are set together in one call.
   */
  fun setFlags(knownLocation: Boolean, startTrip: Boolean)

  fun showTripSummary(trip: Trip)

  fun setLoading(visible: Boolean)

  fun showTripEnd(trip: Trip)
}
