package app.di;

import app.remote.api.ParkApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds ParkApi from the shared Retrofit client.
 */
public final class ParkApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is Retrofit.
   */
  public static ParkApi provideParkApi(AppModule instance,
          Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideParksApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
