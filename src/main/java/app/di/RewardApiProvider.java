package app.di;

import app.remote.api.RewardApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds RewardApi, which RewardsRepositoryProvider consumes.
 */
public final class RewardApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static RewardApi provideRewardApi(AppModule instance,
          t_2 tripsRepository) {
    return b_2.d(instance.provideRewardsApi(tripsRepository));
  }
}
