package app.di;

import app.remote.api.DocumentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds DocumentApi from the shared Retrofit client.
 */
public final class DocumentApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is Retrofit.
   */
  public static DocumentApi provideDocumentApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
