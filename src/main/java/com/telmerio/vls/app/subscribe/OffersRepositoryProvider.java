/*
 * Supplies the SubscribeView by passing the SubscribeBaseActivity from its provider to
 * SubscribeModule.provideView. The static form works with an activity already in hand. Both forms
 * fail with NullPointerException if provideView returns null.
 */
package com.telmerio.vls.app.subscribe;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OffersRepositoryProvider implements Provider<SubscribeView> {
  private final SubscribeModule module;

  private final Provider<SubscribeBaseActivity> activityProvider;

  public OffersRepositoryProvider(SubscribeModule module,
      Provider<SubscribeBaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscribeView get() {
    return provideOffersRepository(module, activityProvider.get());
  }

  public static SubscribeView provideOffersRepository(SubscribeModule instance,
      SubscribeBaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
