/*
 * Supplies a Shop. Each get call obtains the ShopActivity from its provider and asks the module's
 * bindShop for the shop tied to it.
 */
package com.telmerio.vls.app.shop.detail;

import com.telmerio.cyclocity.vls.domain.model.shops.Shop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ShopProvider implements Provider<Shop> {
  private final ShopModule module;

  private final Provider<ShopActivity> activityProvider;

  public ShopProvider(ShopModule module, Provider<ShopActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Shop get() {
    return provideShop(module, activityProvider.get());
  }

  public static Shop provideShop(ShopModule instance, ShopActivity activity) {
    // checkNotNull rejects a null Shop from bindShop with an exception.
    return Preconditions.checkNotNull(instance.bindShop(activity));
  }
}
