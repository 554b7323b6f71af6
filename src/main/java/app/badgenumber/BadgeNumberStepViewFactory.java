package app.badgenumber;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeNumberStepViewFactory {
  /**
   * The module's provideView exposes the badge-number fragment as a BadgeNumberStepView.
   */
  public static BadgeNumberStepView newInstance(BadgeNumberStepModule module, BadgeNumberStepFragment view) {
    return Preconditions.checkNotNullFromProvides(module.provideView(view));
  }
}
