/*
 * Supplies a ShopActivity by taking an Activity from the wrapped provider and converting it
 * through ShopActivityProviderImpl.instance.
 */
package com.telmerio.vls.app.shop.detail;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ShopActivityProvider implements Provider<ShopActivity> {
  private final Provider<Activity> activityProvider;

  public ShopActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ShopActivity get() {
    return provideShopActivity(activityProvider.get());
  }

  public static ShopActivity provideShopActivity(Activity activity) {
    // If the conversion returns null, this throws an exception instead of passing null on to
    // consumers.
    return Preconditions.checkNotNull(ShopActivityProviderImpl.instance.toShopActivity(activity));
  }
}
