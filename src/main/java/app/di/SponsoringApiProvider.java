package app.di;

import app.remote.api.SponsoringApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds SponsoringApi from the shared Retrofit client.
 */
public final class SponsoringApiProvider implements Provider {


  /**
   * Sits alongside SponsoringDao, but this provider takes only the client.
   */
  public static SponsoringApi provideSponsoringApi(AppModule instance,
          Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSponsoringApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
