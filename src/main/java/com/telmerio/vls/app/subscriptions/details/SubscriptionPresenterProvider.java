/*
 * Exposes the SubscriptionPresenter as SubscriptionActions: get pulls a presenter from its
 * provider and passes it through SubscriptionModule.provideSubscriptionActions, and the static
 * provide does the same for a presenter already in hand.
 */
package com.telmerio.vls.app.subscriptions.details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscriptionPresenterProvider implements Provider<SubscriptionActions> {
  public static SubscriptionActions provide(SubscriptionModule instance,
      SubscriptionPresenter presenter) {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(instance.provideSubscriptionActions(presenter));
  }

  private final SubscriptionModule module;

  private final Provider<SubscriptionPresenter> presenterProvider;

  private SubscriptionPresenterProvider(SubscriptionModule module,
      Provider<SubscriptionPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionActions get() {
    return provide(module, presenterProvider.get());
  }
}
