package app.di;

import app.mvp.SchedulerProvider;

import domain.repository.ItineraryRepository;

import javax.inject.Provider;

import tm.b_2;

/**
 * Builds the ItineraryRepository from ClientModule, with schedulers as its only input.
 */
public final class ServiceProvider implements Provider {


  /**
   * Only the SchedulerProvider comes from the graph.
   */
  public static ItineraryRepository provideService(ClientModule instance,
      SchedulerProvider schedulerProvider) {
    return b_2.d(instance.provideHttpService(schedulerProvider));
  }
}
