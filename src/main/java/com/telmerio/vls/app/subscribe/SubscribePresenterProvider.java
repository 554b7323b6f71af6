/*
 * Presents SubscribePresenter under the SubscribeContract type by passing it to
 * SubscribeModule.provideContract. get() pulls the presenter from its provider on every call,
 * leaving any sharing of instances to that provider. A null contract throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscribePresenterProvider implements Provider<SubscribeContract> {
  private final SubscribeModule module;

  private final Provider<SubscribePresenter> presenterProvider;

  public SubscribePresenterProvider(SubscribeModule module,
      Provider<SubscribePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscribeContract get() {
    return provideSubscribePresenter(module, presenterProvider.get());
  }

  public static SubscribeContract provideSubscribePresenter(SubscribeModule instance,
      SubscribePresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideContract(presenter));
  }
}
