package app.di;

import app.mapper3.CheckoutInfosMapper;

import javax.inject.Provider;

import tm.b_2;

/**
 * Supplies the CheckoutInfosMapper; it takes nothing from the graph.
 */
public final class CheckoutInfosMapperProvider implements Provider {


  /**
   * The mapper comes from the module alone.
   */
  public static CheckoutInfosMapper provideCheckoutInfosMapper(AppModule instance) {
    return b_2.d(instance.provideCheckoutInfosMapper());
  }
}
