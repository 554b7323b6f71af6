/*
 * Supplies a CargosRepository by handing the current FaqsFragment to FaqsModule.provideFaqsView.
 * get fetches the fragment from its provider on every call. A null result from the module throws
 * NullPointerException instead of being returned.
 */
package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FaqsFragmentDependencyProvider implements Provider<CargosRepository> {
  private final FaqsModule module;

  private final Provider<FaqsFragment> fragmentProvider;

  public FaqsFragmentDependencyProvider(FaqsModule module, Provider<FaqsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CargosRepository get() {
    return provideFragmentDependency(module, fragmentProvider.get());
  }

  public static CargosRepository provideFragmentDependency(FaqsModule instance, FaqsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsView(fragment));
  }

}
