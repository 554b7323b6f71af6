/*
 * Derives a TripQuery, the type TripsRepositoryProvider takes, from a TripsRepository via
 * module.provideTripsRepository; a null result throws.
 */
package app.trips;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import trip.TripQuery;

import app.trips2.TripsRepository;

public final class TripsRequestProvider {
    public static TripQuery provide(TripsModule module, TripsRepository useCase) {
        return Preconditions.checkNotNullFromProvides(module.provideTripsRepository(useCase));
    }
}
