/*
 * Supplies a FaqsPresenter2 by handing the FaqsPresenter from its provider to
 * FaqsModule.provideFaqsPresenter. A null result throws NullPointerException, and no instance is
 * kept between get calls.
 */
package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FaqsPresenterProvider implements Provider<FaqsPresenter2> {
  private final FaqsModule module;

  private final Provider<FaqsPresenter> presenterProvider;

  public FaqsPresenterProvider(FaqsModule module, Provider<FaqsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FaqsPresenter2 get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static FaqsPresenter2 providePresenter(FaqsModule instance, FaqsPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsPresenter(presenter));
  }

}
