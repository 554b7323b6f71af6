/*
 * Supplies a FaqInteractor by passing the FaqProvider from its provider to
 * FaqsModule.provideLoadFaqsData. Each get asks the provider again, and a null return from the
 * module throws NullPointerException.
 */
package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import app.faq.FaqInteractor;
import app.faq2.FaqProvider;

import dagger.internal.Preconditions;

public final class FaqsPresenterArgsProvider implements Provider<FaqInteractor> {
  private final FaqsModule module;

  private final Provider<FaqProvider> faqProviderProvider;

  public FaqsPresenterArgsProvider(FaqsModule module, Provider<FaqProvider> faqProviderProvider) {
    this.module = module;
    this.faqProviderProvider = faqProviderProvider;
  }

  @Override
  public FaqInteractor get() {
    return provideFromPresenterAndArgs(module, faqProviderProvider.get());
  }
  public static FaqInteractor provideFromPresenterAndArgs(FaqsModule instance, FaqProvider faqProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadFaqsData(faqProvider));
  }

}
