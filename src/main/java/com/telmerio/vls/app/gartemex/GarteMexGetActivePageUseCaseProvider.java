package com.telmerio.vls.app.gartemex;

import com.telmerio.cyclocity.vls.domain.gartemex.usecase.impl.GetActivePageUseCaseImpl;

import events.GetActivePageUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Exposes the active page implementation through the module binding as its interface type.
 */
public final class GarteMexGetActivePageUseCaseProvider implements Provider<GetActivePageUseCase> {
  private final GarteMexModule module;

  private final Provider<GetActivePageUseCaseImpl> getActivePageUseCaseProvider;

  public GarteMexGetActivePageUseCaseProvider(GarteMexModule module,
      Provider<GetActivePageUseCaseImpl> getActivePageUseCaseProvider) {
    this.module = module;
    this.getActivePageUseCaseProvider = getActivePageUseCaseProvider;
  }

  @Override
  public GetActivePageUseCase get() {
    return provideGetActivePageUseCase(module, getActivePageUseCaseProvider.get());
  }

  /**
   * Static entry so the binding can be used without a provider; a null result from the module
   * fails the check.
   */
  public static GetActivePageUseCase provideGetActivePageUseCase(GarteMexModule instance,
      GetActivePageUseCaseImpl getActivePageUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.bindGetActivePage(getActivePageUseCase));
  }
}
