package app.di;

import app.remote.api.ContentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds ContentApi from the shared Retrofit client.
 */
public final class ContentApiProvider implements Provider {


  /**
   * The parameter name tripsRepository is only a name; its type is Retrofit.
   */
  public static ContentApi provideContentApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
