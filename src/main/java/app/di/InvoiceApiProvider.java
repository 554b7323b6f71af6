package app.di;

import app.remote.api.InvoiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds InvoiceApi from the shared Retrofit client.
 */
public final class InvoiceApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is Retrofit.
   */
  public static InvoiceApi provideInvoiceApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvoicesApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
