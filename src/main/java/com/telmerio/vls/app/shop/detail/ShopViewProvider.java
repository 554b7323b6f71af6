/*
 * Supplies a ShopView. Each get call obtains the ShopActivity from its provider and passes it to
 * the module's bindView.
 */
package com.telmerio.vls.app.shop.detail;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ShopViewProvider implements Provider<ShopView> {
  private final ShopModule module;

  private final Provider<ShopActivity> activityProvider;

  public ShopViewProvider(ShopModule module, Provider<ShopActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopView get() {
    return provideShopView(module, activityProvider.get());
  }

  public static ShopView provideShopView(ShopModule instance, ShopActivity activity) {
    // If bindView returns null, checkNotNull throws instead of returning null.
    return Preconditions.checkNotNull(instance.bindView(activity));
  }
}
