/*
 * Declares the one call a component offers to inject a FaqsActivity.
 */
package com.telmerio.vls.app.faqs;

public interface FaqsActivityInjector {
  void injectActivity(FaqsActivity activity);

}
