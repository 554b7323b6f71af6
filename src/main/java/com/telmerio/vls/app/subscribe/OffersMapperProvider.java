/*
 * Wraps a ShopListLoader into the ShopsLoader type by delegating to
 * SubscribeDataModule.INSTANCE.provideOffersRepository. Each get() takes the loader from its
 * provider at call time, and a null ShopsLoader throws NullPointerException instead of being
 * injected.
 */
package com.telmerio.vls.app.subscribe;

import shops.ShopListLoader;
import app.shops.ShopsLoader;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OffersMapperProvider implements Provider<ShopsLoader> {
  private final Provider<ShopListLoader> shopListLoaderProvider;

  public OffersMapperProvider(Provider<ShopListLoader> shopListLoaderProvider) {
    this.shopListLoaderProvider = shopListLoaderProvider;
  }

  @Override
  public ShopsLoader get() {
    return provideOffersMapper(shopListLoaderProvider.get());
  }

  public static ShopsLoader provideOffersMapper(ShopListLoader shopListLoader) {
    return Preconditions.checkNotNullFromProvides(SubscribeDataModule.INSTANCE.provideOffersRepository(shopListLoader));
  }
}
