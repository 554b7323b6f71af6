package app.di;

import app.remote.api.StationBookmarkApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds StationBookmarkApi through provideStationBookmarksApi.
 */
public final class StationBookmarkApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static StationBookmarkApi provideStationBookmarkApi(AppModule instance,
          t_2 tripsRepository) {
    return b_2.d(instance.provideStationBookmarksApi(tripsRepository));
  }
}
