/*
 * Assembles GarteMexUseCases from two actions: get() draws a PagedEventsAction and then an
 * EventDetailAction from their providers, left to right as Java evaluates arguments, and passes
 * both to GarteMexModule.provideUseCases. The static method accepts ready instances instead. A
 * null GarteMexUseCases stops with NullPointerException rather than reaching callers.
 */
package com.telmerio.vls.app.gartemex;

import events2.PagedEventsAction;
import events2.EventDetailAction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexViewModelProvider implements Provider<GarteMexUseCases> {
  private final GarteMexModule module;

  private final Provider<PagedEventsAction> activePageProvider;

  private final Provider<EventDetailAction> eventDetailsProvider;

  public GarteMexViewModelProvider(GarteMexModule module,
      Provider<PagedEventsAction> activePageProvider,
      Provider<EventDetailAction> eventDetailsProvider) {
    this.module = module;
    this.activePageProvider = activePageProvider;
    this.eventDetailsProvider = eventDetailsProvider;
  }

  @Override
  public GarteMexUseCases get() {
    return provideViewModel(module, activePageProvider.get(), eventDetailsProvider.get());
  }

  public static GarteMexUseCases provideViewModel(GarteMexModule instance,
      PagedEventsAction activePage, EventDetailAction eventDetails) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(activePage, eventDetails));
  }
}
