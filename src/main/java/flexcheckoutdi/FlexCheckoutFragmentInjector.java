/*
 * Its single method is injectFragment, typed to FlexCheckoutFragment itself rather than a base
 * fragment.
 */
package flexcheckoutdi;

import com.telmerio.vls.app.pay.step.flexcheckout.FlexCheckoutFragment;

/**
 * Injects the members of FlexCheckoutFragment; the hand-written fragment component implements it.
 */
public interface FlexCheckoutFragmentInjector {
  void injectFragment(FlexCheckoutFragment fragment);
}
