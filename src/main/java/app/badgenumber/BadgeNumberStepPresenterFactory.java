/*
 * Asks the module to turn the concrete badge-number presenter into a StepPresenter, and rejects a
 * null result with a NullPointerException.
 */
package app.badgenumber;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeNumberStepPresenterFactory {
  public static StepPresenter newInstance(BadgeNumberStepModule module,
      BadgeNumberStepPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
