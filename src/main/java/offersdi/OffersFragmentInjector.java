/*
 * Declares the one method through which the fragment component sets OffersFragment's injected
 * fields.
 */
package offersdi;

import com.telmerio.vls.app.offers.OffersFragment;

/**
 * Injects the members of OffersFragment; the hand-written fragment component implements it.
 */
public interface OffersFragmentInjector {
  void injectFragment(OffersFragment fragment);
}
