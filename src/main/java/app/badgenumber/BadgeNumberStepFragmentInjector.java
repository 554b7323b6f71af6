/*
 * Declares the single entry point that fills a badge-number step fragment's injected members.
 */
package app.badgenumber;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;

public interface BadgeNumberStepFragmentInjector {
  void injectBadgeNumberStepFragment(BadgeNumberStepFragment badgeNumberStepFragment);
}
