/*
 * Supplies a BaseView by fetching a FaqInteractor from its provider and passing it to
 * FaqsModule.provideFaqsDataProvider. The static method lets callers skip the provider. Either
 * way, a null from the module throws NullPointerException.
 */
package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import app.faq.FaqInteractor;

import dagger.internal.Preconditions;

public final class FaqsInteractorProvider implements Provider<BaseView> {
  private final FaqsModule module;

  private final Provider<FaqInteractor> interactorProvider;

  public FaqsInteractorProvider(FaqsModule module, Provider<FaqInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BaseView get() {
    return provideInteractor(module, interactorProvider.get());
  }

  public static BaseView provideInteractor(FaqsModule instance, FaqInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsDataProvider(interactor));
  }

}
