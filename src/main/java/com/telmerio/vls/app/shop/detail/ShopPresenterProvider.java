/*
 * Supplies a BaseView. Each get call obtains a ShopPresenter from its provider and hands it to the
 * module's bindPresenter.
 */
package com.telmerio.vls.app.shop.detail;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ShopPresenterProvider implements Provider<BaseView> {
  private final ShopModule module;

  private final Provider<ShopPresenter> presenterProvider;

  public ShopPresenterProvider(ShopModule module, Provider<ShopPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseView get() {
    return provideShopPresenter(module, presenterProvider.get());
  }

  public static BaseView provideShopPresenter(ShopModule instance, ShopPresenter presenter) {
    // checkNotNull throws if bindPresenter returns null, so callers never receive a null view.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter));
  }
}
