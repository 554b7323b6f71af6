package app.trips;

import subscribe.offer.Checks;

import javax.inject.Provider;

import trip.TripQuery;

/**
 * Static factory that wraps the TripQuery in a LoadTripsUseCaseProvider through the module.
 */
public final class TripsRepositoryProvider implements Provider<LoadTripsUseCaseProvider> {
    public static LoadTripsUseCaseProvider provide(TripsModule module, TripQuery tripQuery) {
        return Checks.requireProvided(module.provideLoadTripsProvider(tripQuery));
    }
}
