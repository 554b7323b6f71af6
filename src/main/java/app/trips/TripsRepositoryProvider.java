/*
 * Turns a TripQuery into a LoadTripsUseCaseProvider via module.provideLoadTripsProvider, throwing
 * a NullPointerException when the module returns null.
 */
package app.trips;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import trip.TripQuery;

public final class TripsRepositoryProvider {
    public static LoadTripsUseCaseProvider provide(TripsModule module, TripQuery tripQuery) {
        return Preconditions.checkNotNullFromProvides(module.provideLoadTripsProvider(tripQuery));
    }
}
