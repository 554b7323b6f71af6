/*
 * Getter-style calls over LocationTripFragment's location and trip. Both are nullable and returned
 * unchanged, so callers must handle a screen opened without them.
 */
package com.telmerio.vls.app.selfcare.noStandAvailable

import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import model.Location
import trip2.LocationTripFragment

// The trip under way and the rider's location the screen was opened with (LocationTripFragment's
// extras), in the call form the no-stand screen reads them.

internal fun LocationTripFragment.getLocation(): Location? = location

internal fun LocationTripFragment.getTrip(): Trip? = trip
