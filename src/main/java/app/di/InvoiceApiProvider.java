package app.di;

import app.remote.api.InvoiceApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds InvoiceApi from the shared t_2 client.
 */
public final class InvoiceApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is t_2.
   */
  public static InvoiceApi provideInvoiceApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideInvoicesApi(tripsRepository));
  }
}
