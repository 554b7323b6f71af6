package app.di;

import app.remote.api.CheckoutApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds CheckoutApi from the shared t_2 client.
 */
public final class CheckoutApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static CheckoutApi provideCheckoutApi(AppModule instance,
          t_2 tripsRepository) {
    return b_2.d(instance.provideCheckoutApi(tripsRepository));
  }
}
