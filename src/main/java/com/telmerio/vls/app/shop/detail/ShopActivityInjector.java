/*
 * Declares the component method that fills a ShopActivity's injected fields.
 */
package com.telmerio.vls.app.shop.detail;

public interface ShopActivityInjector  {
  void injectShopActivity(ShopActivity shopActivity);
}
