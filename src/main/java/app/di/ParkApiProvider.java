package app.di;

import app.remote.api.ParkApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds ParkApi from the shared t_2 client.
 */
public final class ParkApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is t_2.
   */
  public static ParkApi provideParkApi(AppModule instance,
          t_2 tripsRepository) {
    return b_2.d(instance.provideParksApi(tripsRepository));
  }
}
