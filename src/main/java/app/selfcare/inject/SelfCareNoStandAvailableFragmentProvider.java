/*
 * Turns a generic Fragment into a SelfCareNoStandAvailableFragment through SelfCareModule.INSTANCE
 * and throws if that returns null. The result is the input type that
 * SelfCareNoStandPresenterProvider takes.
 */
package app.selfcare.inject;

import androidx.fragment.app.Fragment;

import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareNoStandAvailableFragmentProvider
{
	public static SelfCareNoStandAvailableFragment provideNoStandAvailableFragment(Fragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(SelfCareModule.INSTANCE.provideNoStandAvailableFragment(fragment));
	}
}
