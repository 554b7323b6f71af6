package app.di;

import app.remote.api.CheckoutApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds CheckoutApi from the shared Retrofit client.
 */
public final class CheckoutApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static CheckoutApi provideCheckoutApi(AppModule instance,
          Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePayApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
