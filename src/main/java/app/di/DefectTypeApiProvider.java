package app.di;

import app.remote.api.DefectTypeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds DefectTypeApi from the shared Retrofit client.
 */
public final class DefectTypeApiProvider implements Provider {


  /**
   * tripsRepository is only a name; its type is Retrofit.
   */
  public static DefectTypeApi provideDefectTypeApi(AppModule instance,
      Retrofit tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefectsApi(tripsRepository));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
