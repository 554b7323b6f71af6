/*
 * Declares the one call a component offers to inject a FaqsFragment.
 */
package com.telmerio.vls.app.faqs;

public interface FaqsFragmentInjector {
  void injectFragment(FaqsFragment fragment);

}
