package app.di;

import app.remote.api.SponsoringApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds SponsoringApi from the shared t_2 client.
 */
public final class SponsoringApiProvider implements Provider {


  /**
   * Sits alongside SponsoringDao, but this provider takes only the client.
   */
  public static SponsoringApi provideSponsoringApi(AppModule instance,
          t_2 tripsRepository) {
    return b_2.d(instance.provideSponsoringApi(tripsRepository));
  }
}
