/*
 * Wraps a Bike with an optional Booking so a list adapter can show it and decide whether to offer
 * it. The reservation flags are computed once, from the bike's status and whether a booking
 * exists, when the item is built. Expiry and overflow are worked out again against the current
 * time on each read. isAllowed joins the per-kind feature switches with the stand-number rule.
 * Equality and hashing use only origin and booking.
 */
package app.bike

import booking.Booking
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.bike.BikeBattery
import dateutil.compareToCalendar
import dateutil.currentCalendar
import model.AdapterItem

class BikeItem(
  val origin: Bike,
  val booking: Booking?,
) : AdapterItem {

  /** The bike itself, as BikesAdapter reads it. */
  val bike: Bike get() = origin

  /**
   * Read from origin once at construction, so a later status change on the same Bike does not
   * change these three flags.
   */
  private val reserved = origin.status == Bike.Status.RESERVED
  private val reservedWithoutBooking = reserved && booking == null
  private val reservedWithBooking = reserved && booking != null

  val isReservedWithoutBooking
    get() = reservedWithoutBooking

  val isReservedWithBooking
    get() = reservedWithBooking

  /**
   * A bike with a standNumber passes whatever the switch says. A bike with a null standNumber
   * passes only when isOverflowEnabled is true.
   */
  private fun isOverflowAllowed(isOverflowEnabled: Boolean) = isOverflowEnabled
    || origin.standNumber != null

  private fun isInternalBatteryElectricalAllowed(
    isElectricalBikesEnabled: Boolean,
    isOverflowEnabled: Boolean,
  ) = isElectricalBikesEnabled
    && origin.type == Bike.Type.ELECTRICAL
    && origin.battery.type == BikeBattery.Type.INTERNAL
    && isOverflowAllowed(isOverflowEnabled)

  private fun isRemovableBatteryElectricalAllowed(
    isElectricalBikesWithRemovableBatteryEnabled: Boolean,
    isOverflowEnabled: Boolean,
  ) = isElectricalBikesWithRemovableBatteryEnabled
    && origin.type == Bike.Type.ELECTRICAL
    && origin.battery.type == BikeBattery.Type.REMOVABLE
    && isOverflowAllowed(isOverflowEnabled)

  private fun isMechanicalAllowed(isMechanicalBikesEnabled: Boolean, isOverflowEnabled: Boolean) =
    isMechanicalBikesEnabled
      && origin.type == Bike.Type.MECHANICAL
      && isOverflowAllowed(isOverflowEnabled)

  /**
   * Example: a mechanical bike with a null standNumber, with mechanical enabled and overflow
   * disabled, gives false, because every branch also needs isOverflowAllowed.
   */
  fun isAllowed(
    isMechanicalBikesEnabled: Boolean,
    isElectricalBikesEnabled: Boolean,
    isElectricalBikesWithRemovableBatteryEnabled: Boolean,
    isOverflowEnabled: Boolean,
  ) = isMechanicalAllowed(isMechanicalBikesEnabled, isOverflowEnabled)
    || isInternalBatteryElectricalAllowed(isElectricalBikesEnabled, isOverflowEnabled)
    || isRemovableBatteryElectricalAllowed(
    isElectricalBikesWithRemovableBatteryEnabled,
    isOverflowEnabled,
  )

  /**
   * A reserved bike with no booking counts as active, because isBookingExpired is false when
   * booking is null.
   */
  val isReservationActive: Boolean get() {
    return reserved && !isBookingExpired
  }

  val isBookingExpired: Boolean get() {
    val now = currentCalendar()
    // A null booking or a null endTime gives false, so the booking is expired only when a known
    // end time compares before now.
    return booking?.endTime?.let { it.compareToCalendar(now) < 0 } ?: false
  }

  val isOverflowing: Boolean get() {
    // True for any bike with a standNumber unless its reservation is still active.
    return origin.standNumber != null && !isReservationActive
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BikeItem) return false

    if (origin != other.origin) return false
    if (booking != other.booking) return false

    return true
  }

  /**
   * Null booking adds 0, which keeps this consistent with equals on the same two fields.
   */
  override fun hashCode(): Int {
    var result = origin.hashCode()
    result = 31 * result + (booking?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BikeItem(origin=$origin, booking=$booking)"
  }

}
