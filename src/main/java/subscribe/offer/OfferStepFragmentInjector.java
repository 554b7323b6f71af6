/*
 * Single-method interface: when injectOfferStepFragment is called, its implementor sets
 * OfferStepFragment's injected fields.
 */
package subscribe.offer;

import com.telmerio.vls.app.subscribe.step.offer.OfferStepFragment;

/**
 * Injects the members of OfferStepFragment; the hand-written fragment component implements it.
 */
public interface OfferStepFragmentInjector {
  void injectOfferStepFragment(OfferStepFragment fragment);
}
