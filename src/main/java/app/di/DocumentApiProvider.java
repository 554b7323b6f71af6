package app.di;

import app.remote.api.DocumentApi;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds DocumentApi from the shared t_2 client.
 */
public final class DocumentApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is t_2.
   */
  public static DocumentApi provideDocumentApi(AppModule instance,
      t_2 tripsRepository) {
    return b_2.d(instance.provideDocumentsApi(tripsRepository));
  }
}
