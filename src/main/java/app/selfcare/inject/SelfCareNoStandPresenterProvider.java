/*
 * Exposes the no-stand fragment as a SelfCareView through SelfCareModule.INSTANCE.provideView, and
 * fails if the module returns null.
 */
package app.selfcare.inject;

import com.telmerio.vls.app.selfcare.noStandAvailable.SelfCareNoStandAvailableFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareNoStandPresenterProvider
{
	public static SelfCareView provideNoStandPresenter(SelfCareNoStandAvailableFragment fragment)
	{
		return Preconditions.checkNotNullFromProvides(SelfCareModule.INSTANCE.provideView(fragment));
	}
}
