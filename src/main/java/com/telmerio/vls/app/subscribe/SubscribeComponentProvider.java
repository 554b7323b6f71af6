/*
 * Narrows the current Activity to SubscribeBaseActivity through
 * SubscribeActivityResolver.INSTANCE, giving dependents that need that type an instance built from
 * a plain Activity. A null from the resolver throws NullPointerException.
 */
package com.telmerio.vls.app.subscribe;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SubscribeComponentProvider implements Provider<SubscribeBaseActivity> {
  private final Provider<Activity> activityProvider;

  public SubscribeComponentProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscribeBaseActivity get() {
    return provideSubscribeComponent(activityProvider.get());
  }

  public static SubscribeBaseActivity provideSubscribeComponent(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SubscribeActivityResolver.INSTANCE.toSubscribeActivity(activity));
  }
}
