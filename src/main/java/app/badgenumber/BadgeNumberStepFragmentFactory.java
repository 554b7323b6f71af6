/*
 * Converts a generic Fragment into the badge-number step fragment through
 * BadgeNumberStepFragmentCast, and fails with a NullPointerException if the cast yields null.
 */
package app.badgenumber;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeNumberStepFragmentFactory {
  public static BadgeNumberStepFragment newInstance(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(BadgeNumberStepFragmentCast.INSTANCE.cast(fragment));
  }
}
