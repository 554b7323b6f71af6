package app.di;

import app.remote.api.NewsFeedApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds NewsFeedApi, which NewsRepositoryProvider consumes.
 */
public final class NewsFeedApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static NewsFeedApi provideNewsFeedApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
