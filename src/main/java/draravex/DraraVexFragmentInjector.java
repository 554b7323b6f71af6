/*
 * One inject method typed to DraraVexFragment itself, so it fills no other fragment class.
 */
package draravex;

import com.telmerio.vls.app.subscribe.step.proofs.DraraVexFragment;

/**
 * Injects the members of DraraVexFragment; the hand-written fragment component implements it.
 */
public interface DraraVexFragmentInjector {
  void inject(DraraVexFragment fragment);
}
