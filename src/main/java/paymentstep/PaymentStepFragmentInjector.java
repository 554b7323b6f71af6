/*
 * Single-method interface: when inject is called, its implementor sets PaymentStepFragment's
 * injected fields.
 */
package paymentstep;

import com.telmerio.vls.app.subscribe.step.payment.PaymentStepFragment;

/**
 * Injects the members of PaymentStepFragment; the hand-written fragment component implements it.
 */
public interface PaymentStepFragmentInjector {
  void inject(PaymentStepFragment fragment);
}
