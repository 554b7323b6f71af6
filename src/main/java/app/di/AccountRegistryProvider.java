/*
 * Builds the AccountRegistry from AppBehavior, DeviceApi and SchedulerProvider through
 * AppModule.provideAccountRegistry. A null from the module becomes a NullPointerException, and the
 * instance get throws, so it never supplies a registry.
 */
package app.di;

import app.account2.AccountRegistry;
import app.behavior.AppBehavior;
import app.mvp.SchedulerProvider;
import app.remote.api.DeviceApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AccountRegistryProvider implements Provider {


  public static AccountRegistry provideAccountRegistry(AppModule instance,
      AppBehavior appBehavior, DeviceApi deviceApi,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRegistry(appBehavior, deviceApi, schedulerProvider));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
