/*
 * Single-method interface: when injectParkStepFragment is called, its implementor sets
 * ParkStepFragment's injected fields.
 */
package subscribe.park;

import com.telmerio.vls.app.subscribe.step.park.ParkStepFragment;

/**
 * Injects the members of ParkStepFragment; the hand-written fragment component implements it.
 */
public interface ParkStepFragmentInjector {
  void injectParkStepFragment(ParkStepFragment fragment);
}
