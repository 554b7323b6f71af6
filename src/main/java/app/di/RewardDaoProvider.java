/*
 * Returns the RewardDao that DatabaseModule.provideRewardDao builds from a VLSDatabase;
 * RewardsRepositoryProvider takes this type as an input. Null is rejected with
 * NullPointerException, and get throws.
 */
package app.di;

import app.db.RewardDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RewardDaoProvider implements Provider {


  public static RewardDao provideRewardDao(DatabaseModule instance, VLSDatabase VLSDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardDao(VLSDatabase));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
