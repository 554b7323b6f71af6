package app.di;

import app.remote.api.MailApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds MailApi through the module's provideEmailApi.
 */
public final class MailApiProvider implements Provider {


  /**
   * Built from the same t_2 client as the other Api providers.
   */
  public static MailApi provideMailApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideEmailApi(tripsRepository));
  }
}
