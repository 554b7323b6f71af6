package app.trips;

import subscribe.offer.Checks;

import javax.inject.Provider;

import trip.TripQuery;

import app.trips2.TripsRepository;

/**
 * Static factory that exposes the TripsRepository as the TripQuery type.
 */
public final class TripsRequestProvider implements Provider<TripQuery> {
    public static TripQuery provide(TripsModule module, TripsRepository useCase) {
        return Checks.requireProvided(module.provideTripsRepository(useCase));
    }
}
