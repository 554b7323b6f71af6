package app.di;

import app.behavior.AppBehavior;

import javax.inject.Provider;

import or.t_2;

import tm.b_2;

/**
 * Builds the t_2 client that every Api provider in this package takes as input.
 */
public final class DataSourceProvider implements Provider {


  /**
   * Inputs go to provideRetrofit in this order: behavior, preferences, converter factory, call
   * adapter factory.
   */
  public static t_2 provideDataSource(AppModule instance,
      AppBehavior appBehavior,
      bq.y_2 preferencesRepository,
      or.f_2.a_2 converterFactory,
      or.c_2.a_2 callAdapterFactory) {
    return b_2.d(instance.provideRetrofit
    (appBehavior, preferencesRepository, converterFactory, callAdapterFactory
    ));
  }
}
