/*
 * Its one method fills the passed DeliveryAddressStepFragment's fields in place and returns
 * nothing to the caller.
 */
package bi;

import com.telmerio.vls.app.subscribe.step.deliveryAddress.DeliveryAddressStepFragment;

/**
 * Injects the members of DeliveryAddressStepFragment; the hand-written fragment component implements it.
 */
public interface DeliveryAddressStepFragmentInjector {
  void injectDeliveryAddressStepFragment(DeliveryAddressStepFragment fragment);
}
