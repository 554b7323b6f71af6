package app.di;

import app.behavior.AppBehavior;
import app.db.RewardDao;
import app.mvp.SchedulerProvider;
import app.remote.api.RewardApi;

import domain.repository.RewardsRepository;

import javax.inject.Provider;

import tm.b_2;

/**
 * Builds RewardsRepository by combining the remote RewardApi with the local RewardDao.
 */
public final class RewardsRepositoryProvider implements Provider {


  /**
   * The repository needs both the api and the DAO; it uses the schedulers passed in.
   */
  public static RewardsRepository provideRewardsRepository(AppModule instance,
          AppBehavior appBehavior, RewardApi rewardApi, RewardDao rewardDao,
          SchedulerProvider schedulerProvider) {
    return b_2.d(instance.provideRewardsRepository(appBehavior, rewardApi, rewardDao, schedulerProvider));
  }
}
