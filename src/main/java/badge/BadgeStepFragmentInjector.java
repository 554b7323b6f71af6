/*
 * Its one method fills the given BadgeStepFragment in place, returning nothing.
 */
package badge;

import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment;

/**
 * Injects the members of BadgeStepFragment; the hand-written fragment component implements it.
 */
public interface BadgeStepFragmentInjector {
  void injectBadgeStepFragment(BadgeStepFragment fragment);
}
