package app.di;

import app.remote.api.ShopApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds ShopApi through provideShopsApi.
 */
public final class ShopApiProvider implements Provider {


  /**
   * Built from the shared t_2 client.
   */
  public static ShopApi provideShopApi(AppModule instance, t_2 tripsRepository) {
    return b_2.d(instance.provideShopsApi(tripsRepository));
  }
}
