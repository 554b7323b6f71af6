/*
 * Single-method interface: when inject is called, its implementor sets SupplementStepFragment's
 * injected fields.
 */
package supplementstep;

import com.telmerio.vls.app.subscribe.step.supplement.SupplementStepFragment;

/**
 * Injects the members of SupplementStepFragment; the hand-written fragment component implements it.
 */
public interface SupplementStepFragmentInjector {
  void inject(SupplementStepFragment fragment);
}
