package app.di;

import app.remote.api.NewsFeedApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds NewsFeedApi, which NewsRepositoryProvider consumes.
 */
public final class NewsFeedApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static NewsFeedApi provideNewsFeedApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideNewsApi(tripsRepository));
  }
}
