/*
 * Builds log events as string-keyed maps: each concrete subclass fills its entries in its own init
 * block, so an instance is ready to pass to anything expecting a Map. The sealed nesting groups
 * events by area (application lifecycle, station, overflow, messages, stop minute), so a `when`
 * over the hierarchy can be exhaustive. Most values are strings; the "foreground" entries are the
 * only booleans, and some entries can be null.
 */
package com.telmerio.vls.logging

import booking.Booking
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import app.bike.release.ReleaseBikeResponse
import app.usecase.TripStateUseCase
import java.util.HashMap

sealed class Event: HashMap<String, Any?>() {
    sealed class Application: Event() {
        class Started : Application() {
            init {
                put("state", "started")
            }
        }
        class Stopped : Application() {
            init {
                put("state", "stopped")
            }
        }
        class LowMemory : Application() {
            init {
                put("state", "low_memory")
            }
        }
    }

    sealed class Station: Event() {
        class BikeReleased(bike: Bike, response: ReleaseBikeResponse?): Station() {
            init {
                // The key is still written when the response or its transaction state is null;
                // HashMap accepts the null value.
                put("state", response?.transactionState?.name)
                put("bike_number", bike.number.toString())
            }
        }
        class BikeBooked(booking: Booking?): Station() {
            init {
                // Records only whether a booking exists, as "true" or "false", not its contents.
                put("state", (booking != null).toString())
            }
        }
        class OngoingTrip(trip: Trip?): Station() {
            init {
                // Same pattern as BikeBooked: only whether a trip exists is recorded.
                put("state", (trip != null).toString())
            }
        }
    }

    sealed class Overflow: Event() {
        class StationConfigured(trip: Trip, station: OpenDataStation): Overflow() {
            init {
                put("bike_number", trip.bikeNumber.toString())
                put("station_number", station.id.toString())
            }
        }
    }

    sealed class Messages: Event() {
        class LongTrip(isForeground: Boolean): Messages() {
            init {
                put("foreground", isForeground)
            }
        }

        class TripStarted(isForeground: Boolean): Messages() {
            init {
                put("foreground", isForeground)
            }
        }

        class TripEnded(isForeground: Boolean): Messages() {
            init {
                put("foreground", isForeground)
            }
        }

        class Unknown(message: Map<String, Any?>, isForeground: Boolean): Messages() {
            init {
                put("foreground", isForeground)
                // Copied after "foreground", so a message entry keyed "foreground" replaces the
                // flag; for example, {"foreground": "x"} with isForeground true logs "x".
                message.entries.forEach { put(it.key, it.value) }
            }
        }
    }

    sealed class StopMinute: Event() {
        class VeldeVanChange(state: TripStateUseCase.TripStateOutput?): StopMinute() {
            init {
                // Both keys are written even when state is null; each value is then null.
                put("state", state?.state?.name)
                put("last_state", state?.lastState?.name)
            }
        }

        class BikeConfigured(trip: Trip): StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class BikeLocked(trip: Trip): StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class BikeUnlocked(trip: Trip): StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }

        class ForceUnlocked(trip: Trip): StopMinute() {
            init {
                put("bike_number", trip.bikeNumber.toString())
            }
        }
    }
}
