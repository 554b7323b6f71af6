/*
 * Maps the concrete GarteMexPresenter to the GarteMexPresenterContract that dependents receive,
 * through GarteMexModule.bindPresenter. Each get() draws a presenter from the wrapped provider, so
 * whether instances are shared depends on that provider. A null result throws
 * NullPointerException.
 */
package com.telmerio.vls.app.gartemex;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GarteMexPresenterProvider implements Provider<GarteMexPresenterContract> {
  private final GarteMexModule module;

  private final Provider<GarteMexPresenter> presenterProvider;

  public GarteMexPresenterProvider(GarteMexModule module,
      Provider<GarteMexPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GarteMexPresenterContract get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static GarteMexPresenterContract providePresenter(GarteMexModule instance,
      GarteMexPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.bindPresenter(presenter));
  }
}
