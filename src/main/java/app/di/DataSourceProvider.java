package app.di;

import app.behavior.AppBehavior;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Builds the Retrofit client that every Api provider in this package takes as input.
 */
public final class DataSourceProvider implements Provider {


  /**
   * Inputs go to provideRetrofit in this order: behavior, preferences, converter factory, call
   * adapter factory.
   */
  public static Retrofit provideDataSource(AppModule instance,
      AppBehavior appBehavior,
      okhttp3.OkHttpClient preferencesRepository,
      retrofit2.Converter.Factory converterFactory,
      retrofit2.CallAdapter.Factory callAdapterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit
    (appBehavior, preferencesRepository, converterFactory, callAdapterFactory
    ));
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
