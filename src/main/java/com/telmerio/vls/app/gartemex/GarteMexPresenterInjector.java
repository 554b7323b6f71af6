/*
 * Writes the given presenter into the GarteMexFragment's package-visible presenter field,
 * unchecked.
 */
package com.telmerio.vls.app.gartemex;

public final class GarteMexPresenterInjector {
  public static void injectPresenter(GarteMexFragment instance,
      GarteMexPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
