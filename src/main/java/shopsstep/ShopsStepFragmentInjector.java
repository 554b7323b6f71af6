/*
 * Single-method interface: calling inject on its implementor sets ShopsStepFragment's injected
 * fields.
 */
package shopsstep;

import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment;

/**
 * Injects the members of ShopsStepFragment; the hand-written fragment component implements it.
 */
public interface ShopsStepFragmentInjector {
  void inject(ShopsStepFragment fragment);
}
