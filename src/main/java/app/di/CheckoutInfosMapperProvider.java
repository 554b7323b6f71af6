/*
 * Obtains the CheckoutInfosMapper from AppModule.provideCheckoutInfosMapper, which takes no
 * arguments; a null result throws NullPointerException, and get on an instance always throws.
 */
package app.di;

import app.mapper3.CheckoutInfosMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CheckoutInfosMapperProvider implements Provider {


  public static CheckoutInfosMapper provideCheckoutInfosMapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutInfosMapper());
  }

  // Only the static method above is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
