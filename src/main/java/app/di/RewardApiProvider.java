package app.di;

import app.remote.api.RewardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds RewardApi, which RewardsRepositoryProvider consumes.
 */
public final class RewardApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static RewardApi provideRewardApi(AppModule instance,
          Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
