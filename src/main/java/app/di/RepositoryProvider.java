/*
 * Builds app.service.AccountService from AppBehavior, an api.AccountService, an AccountDao and a
 * SchedulerProvider via AppModule.provideAccountService; the qualified parameter type keeps the
 * two same-named AccountService types apart. A null result throws NullPointerException.
 */
package app.di;

import app.behavior.AppBehavior;
import app.db.AccountDao;
import app.mvp.SchedulerProvider;
import app.service.AccountService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryProvider implements Provider {


  public static AccountService provideRepository(AppModule instance,
      AppBehavior appBehavior, api.AccountService accountService,
      AccountDao accountDao, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService(appBehavior, accountService, accountDao, schedulerProvider));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
