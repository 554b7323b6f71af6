package app.di;

import app.remote.api.MailApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds MailApi through the module's provideEmailApi.
 */
public final class MailApiProvider implements Provider {


  /**
   * Built from the same Retrofit client as the other Api providers.
   */
  public static MailApi provideMailApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmailApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
