/*
 * Assembles the RewardsRepository from AppBehavior, a RewardApi, a RewardDao and a
 * SchedulerProvider via AppModule.provideRewardsRepository, so the RewardApi and RewardDao
 * bindings are needed first. A null result throws NullPointerException; the Provider get always
 * throws instead of returning.
 */
package app.di;

import app.behavior.AppBehavior;
import app.db.RewardDao;
import app.mvp.SchedulerProvider;
import app.remote.api.RewardApi;

import domain.repository.RewardsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RewardsRepositoryProvider implements Provider {


  public static RewardsRepository provideRewardsRepository(AppModule instance,
          AppBehavior appBehavior, RewardApi rewardApi, RewardDao rewardDao,
          SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsRepository(appBehavior, rewardApi, rewardDao, schedulerProvider));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
