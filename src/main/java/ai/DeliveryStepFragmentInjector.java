/*
 * Declares the one call that fills a DeliveryStepFragment's injected members from the fragment
 * component.
 */
package ai;

import com.telmerio.vls.app.subscribe.step.delivery.DeliveryStepFragment;

/**
 * Injects the members of DeliveryStepFragment; the hand-written fragment component implements it.
 */
public interface DeliveryStepFragmentInjector {
  void injectDeliveryStepFragment(DeliveryStepFragment fragment);
}
