package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FaqsPresenterProvider implements Provider<FaqsPresenter2> {
  /**
   * Gets FaqsPresenter2 from the module by adapting a FaqsPresenter.
   */
  public static FaqsPresenter2 providePresenter(FaqsModule instance, FaqsPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsPresenter(presenter));
  }

}
