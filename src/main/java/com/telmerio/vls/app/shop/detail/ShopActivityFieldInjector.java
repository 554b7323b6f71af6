/*
 * Puts the given BaseView into the shop activity's presenter field.
 */
package com.telmerio.vls.app.shop.detail;

public final class ShopActivityFieldInjector {
  public static void injectPresenter(ShopActivity instance, BaseView presenter) {
    instance.presenter = presenter;
  }
}
