/*
 * Binds SelfCarePresenterImpl to the SelfCarePresenter interface through SelfCareModule.INSTANCE
 * and fails on null.
 */
package app.selfcare.inject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SelfCareDataProvider
{
	public static SelfCarePresenter provideSelfCareData(SelfCarePresenterImpl presenter)
	{
		return Preconditions.checkNotNullFromProvides(SelfCareModule.INSTANCE.providePresenter(presenter));
	}
}
