package app.di;

import app.remote.api.ShopApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds ShopApi through provideShopsApi.
 */
public final class ShopApiProvider implements Provider {


  /**
   * Built from the shared Retrofit client.
   */
  public static ShopApi provideShopApi(AppModule instance, Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
