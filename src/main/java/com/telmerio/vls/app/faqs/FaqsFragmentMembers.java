/*
 * Static setters assign the behavior and presenter fields of a FaqsFragment directly, so those
 * fields must stay visible to this package.
 */
package com.telmerio.vls.app.faqs;

import app.behavior.AppBehavior;

public final class FaqsFragmentMembers {
  public static void injectBehavior(FaqsFragment instance, AppBehavior dependency) {
    instance.behavior = dependency;
  }

  public static void injectPresenter(FaqsFragment instance, FaqsPresenterContract dependency) {
    instance.presenter = dependency;
  }

}
