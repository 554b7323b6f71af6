/*
 * Exposes GetActivePageUseCaseImpl as a PagedEventsAction: get() pulls an implementation from its
 * provider and passes it, with the held GarteMexModule, to bindGetActivePage. The static method
 * does the same for callers that already have both objects. Whichever path is used, a null from
 * the module stops with NullPointerException.
 */
package com.telmerio.vls.app.gartemex;

import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetActivePageUseCaseImpl;

import events2.PagedEventsAction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexGetActivePageUseCaseProvider implements Provider<PagedEventsAction> {
  private final GarteMexModule module;

  private final Provider<GetActivePageUseCaseImpl> getActivePageUseCaseProvider;

  public GarteMexGetActivePageUseCaseProvider(GarteMexModule module,
      Provider<GetActivePageUseCaseImpl> getActivePageUseCaseProvider) {
    this.module = module;
    this.getActivePageUseCaseProvider = getActivePageUseCaseProvider;
  }

  @Override
  public PagedEventsAction get() {
    return provideGetActivePageUseCase(module, getActivePageUseCaseProvider.get());
  }

  public static PagedEventsAction provideGetActivePageUseCase(GarteMexModule instance,
      GetActivePageUseCaseImpl getActivePageUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetActivePage(getActivePageUseCase));
  }
}
