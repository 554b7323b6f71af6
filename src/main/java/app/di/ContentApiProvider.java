package app.di;

import app.remote.api.ContentApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds ContentApi from the shared t_2 client.
 */
public final class ContentApiProvider implements Provider {


  /**
   * The parameter name tripsRepository is only a name; its type is t_2.
   */
  public static ContentApi provideContentApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideContentsApi(tripsRepository));
  }
}
