/*
 * Writes a StepPresenter straight into the fragment's presenter field, replacing whatever value it
 * held.
 */
package app.badgenumber;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;

public final class BadgeNumberStepInjections {
  public static void setPresenter(BadgeNumberStepFragment instance, StepPresenter presenter) {
    instance.presenter = presenter;
  }
}
