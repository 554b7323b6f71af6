package app.di;

import app.remote.api.StationBookmarkApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds StationBookmarkApi through provideStationBookmarksApi.
 */
public final class StationBookmarkApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static StationBookmarkApi provideStationBookmarkApi(AppModule instance,
          Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStationBookmarksApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
