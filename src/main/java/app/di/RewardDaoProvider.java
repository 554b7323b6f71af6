package app.di;

import app.db.RewardDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the RewardDao, which RewardsRepositoryProvider uses.
 */
public final class RewardDaoProvider implements Provider {


  /**
   * Uses the same database instance as the other DAOs.
   */
  public static RewardDao provideRewardDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return b_2.d(instance.provideRewardDao(VLSDatabase));
  }
}
