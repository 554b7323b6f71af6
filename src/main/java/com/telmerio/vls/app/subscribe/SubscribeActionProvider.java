/*
 * Obtains the SubscribeAction through SubscribeModule.provideSubscribeAction, using the
 * SubscribeBaseActivity the activity provider returns. Each get() asks that provider anew, and a
 * null action throws NullPointerException. The static method performs the same step for a caller
 * holding both objects.
 */
package com.telmerio.vls.app.subscribe;

import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscribeActionProvider implements Provider<SubscribeAction> {
  private final SubscribeModule module;

  private final Provider<SubscribeBaseActivity> activityProvider;

  public SubscribeActionProvider(SubscribeModule module,
      Provider<SubscribeBaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscribeAction get() {
    return provideSubscribeAction(module, activityProvider.get());
  }

  public static SubscribeAction provideSubscribeAction(SubscribeModule instance,
      SubscribeBaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscribeAction(activity));
  }
}
