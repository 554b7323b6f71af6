package com.telmerio.vls.app.faqs;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FaqsFragmentDependencyProvider implements Provider<CargosRepository> {
  /**
   * Supplies a CargosRepository through the module's provideFaqsView from the fragment.
   */
  public static CargosRepository provideFragmentDependency(FaqsModule instance, FaqsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqsView(fragment));
  }

}
