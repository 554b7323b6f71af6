package com.telmerio.vls.app.gartemex;

import events.GetActivePageUseCase;
import events.GetEventDetailsUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the use case bundle from both use cases, each fetched fresh on every get.
 */
public final class GarteMexViewModelProvider implements Provider<GarteMexUseCases> {
  private final GarteMexModule module;

  private final Provider<GetActivePageUseCase> activePageProvider;

  private final Provider<GetEventDetailsUseCase> eventDetailsProvider;

  public GarteMexViewModelProvider(GarteMexModule module,
      Provider<GetActivePageUseCase> activePageProvider,
      Provider<GetEventDetailsUseCase> eventDetailsProvider) {
    this.module = module;
    this.activePageProvider = activePageProvider;
    this.eventDetailsProvider = eventDetailsProvider;
  }

  @Override
  public GarteMexUseCases get() {
    // The active page use case is requested before event details; both are passed to the module.
    return provideViewModel(module, activePageProvider.get(), eventDetailsProvider.get());
  }

  /**
   * Fails if the module returns a null bundle.
   */
  public static GarteMexUseCases provideViewModel(GarteMexModule instance,
      GetActivePageUseCase activePage, GetEventDetailsUseCase eventDetails) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCases(activePage, eventDetails));
  }
}
