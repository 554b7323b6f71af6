/*
 * Builds the ItineraryRepository from nothing but a SchedulerProvider via
 * ClientModule.provideHttpService; a null from the module throws NullPointerException, and an
 * instance's get throws rather than building one.
 */
package app.di;

import app.mvp.SchedulerProvider;

import domain.repository.ItineraryRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceProvider implements Provider {


  public static ItineraryRepository provideService(ClientModule instance,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpService(schedulerProvider));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
